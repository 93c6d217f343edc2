/*
 * A LiveData observer offered as four shared instances. Each one casts the delivered value to an
 * error model or to WebSettings and keeps nothing.
 */
package app.chat;

import com.torritra.models.profile.WebSettings;

import androidx.lifecycle.Observer;


public final class ResultObserver implements Observer {
   /**
    * The four constants cover kinds 0 to 3. A new instance with any other number takes the
    * WebSettings branch.
    */
   public static final ResultObserver SESSION_ERROR = new ResultObserver(0);
   public static final ResultObserver ROOM_ERROR = new ResultObserver(1);
   public static final ResultObserver LOGIN_ERROR = new ResultObserver(2);
   public static final ResultObserver SETTINGS_RESULT = new ResultObserver(3);

   public final int kind;

   public ResultObserver(int kind) {
      this.kind = kind;
   }

   // Every variant only casts the value; the result is ignored
   @Override
   public final void onChanged(Object value) {
      switch (this.kind) {
         default: {
            // A value of another type throws ClassCastException, while null passes every cast.
            WebSettings webSettings = (WebSettings) value;
            break;
         }
         case 1: {
            com.torritra.models.error.Error error = (com.torritra.models.error.Error) value;
            break;
         }
         case 2: {
            com.torritra.models.error.Error error = (com.torritra.models.error.Error) value;
            break;
         }
         case 0: {
            com.torritra.models.error.Error error = (com.torritra.models.error.Error) value;
         }
      }
   }
}
