/*
 * Handles a tap on one entry of a row's brochure popup menu, choosing by actionType between
 * opening the file and changing its briefcase state. Each instance holds the adapter, the row
 * position and the popup. onClick reads the adapter's screenName to pick its data source:
 * sessionFiles when it equals "SessionDetailActivity", brochures otherwise. The open path logs an
 * analytics event, builds a media URL and hands it to AppUtils.openUrl. The briefcase paths set
 * the item's inBriefcase flag and then report the change through the adapter's briefcaseCallback,
 * and every case that returns normally dismisses the popup last.
 */
package app.adapters;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.PopupWindow;

import com.torritra.analytics.AnalyticsEnum;
import com.torritra.di.Store;
import com.torritra.enumeration.FileFormatEnum;
import com.torritra.models.session.MultipleFileItemDetail;

import java.util.List;

import org.json.JSONObject;

import app.analytics.AnalyticsEventBuilder;
import app.config.EventConfig;
import kotlin.jvm.internal.Intrinsics;
import ui.BrochureScreen;
import app.utils.AppUtils;

/**
 * One listener is made per menu entry and row; nothing is looked up at construction, so all reads
 * happen at click time against the adapter's lists as they are then.
 */
public final class BriefcaseActionListener implements View.OnClickListener {
    // 0 and 2: open the file, 1: remove from briefcase, otherwise: add to briefcase
    public final int actionType;
    /**
     * Source of screenName, typeId, context, sessionFiles, brochures and briefcaseCallback, all
     * read straight from its fields during onClick.
     */
    public final BrochureListAdapter adapter;
    /**
     * Index into sessionFiles or brochures, whichever list the screen selects; it is fixed when
     * the listener is built, so it names whatever item sits at that index when the tap arrives,
     * and an index past the list end throws from get.
     */
    public final int position;
    /**
     * Dismissed as the final step of each case; an exception earlier in a case leaves it open.
     */
    public final PopupWindow popupWindow;

    public BriefcaseActionListener(BrochureListAdapter brochureListAdapter, int i, PopupWindow popupWindow, int actionType) {
        this.actionType = actionType;
        this.adapter = brochureListAdapter;
        this.position = i;
        this.popupWindow = popupWindow;
    }

    @Override
    public final void onClick(View view) {
        MultipleFileItemDetail multipleFileItemDetail2;
        String filename;
        String realFilename;
        MultipleFileItemDetail multipleFileItemDetail3;
        BrochureListAdapter brochureListAdapter = this.adapter;
        int i = this.position;
        PopupWindow popupWindow = this.popupWindow;
        // Cases 0 and 2 run identical steps, so either value opens the file; 1 removes, and every
        // other value, negative ones included, adds.
        switch (this.actionType) {
            case 0:
                // The event is tagged as an exhibitor PDF download whichever list the file comes
                // from, and the type id is taken from the adapter.
                Bundle bundle = new Bundle();
                bundle.putString("ACTION", AnalyticsEnum.TorritraAnalyticsActionEnum.PDFDOWNLOAD.toString());
                bundle.putString("TYPE", AnalyticsEnum.TorritraAnalyticsTypeEnum.EXHIBITOR.toString());
                bundle.putString("TYPE_ID", brochureListAdapter.typeId);
                // An exact string match on the adapter's screen name decides the data source here
                // and again in the open step below.
                if (Intrinsics.areEqual(brochureListAdapter.screenName, "SessionDetailActivity")) {
                    List<MultipleFileItemDetail> files = brochureListAdapter.sessionFiles;
                    // A null list or null item gives a null DOWNLOAD_FILE rather than failing,
                    // though an out-of-range index still throws.
                    if (files != null && (multipleFileItemDetail3 = files.get(i)) != null) {
                        filename = multipleFileItemDetail3.getFilename();
                    } else {
                        filename = null;
                    }
                    bundle.putString("DOWNLOAD_FILE", filename);
                } else {
                    // The brochures branch assumes a non-null item at this index.
                    bundle.putString("DOWNLOAD_FILE", brochureListAdapter.brochures.get(i).getFilename());
                }
                JSONObject jsonObject = new JSONObject();
                AnalyticsEventBuilder analyticsEventBuilder = new AnalyticsEventBuilder(11);
                Context context = brochureListAdapter.context;
                String simpleName = BrochureScreen.class.getSimpleName();
                // Logged before any URL is built, so the event is recorded even when the filename
                // turns out null or empty and nothing is opened; the screen label is the simple
                // class name, "BrochureScreen".
                analyticsEventBuilder.logEvent(context, AnalyticsEnum.AnalyticsModeEnum.TORRITRA.toString(), "", simpleName, bundle, jsonObject);
                if (Intrinsics.areEqual(brochureListAdapter.screenName, "SessionDetailActivity")) {
                    List<MultipleFileItemDetail> list = brochureListAdapter.sessionFiles;
                    // Unlike the lookup for the event, this path requires sessionFiles to be
                    // non-null; checkNotNull throws a NullPointerException otherwise.
                    Intrinsics.checkNotNull(list);
                    // A null item or null filename ends the step without opening anything; the
                    // popup is still dismissed below.
                    if ((list.get(i) == null ? null : list.get(i).getFilename()) != null) {
                        List<MultipleFileItemDetail> list2 = brochureListAdapter.sessionFiles;
                        Intrinsics.checkNotNull(list2);
                        String sessionFilename = list2.get(i) == null ? null : list2.get(i).getFilename();
                        Intrinsics.checkNotNull(sessionFilename);
                        // An empty filename is skipped the same way, so only a name of one or more
                        // characters reaches URL building.
                        if (sessionFilename.length() > 0) {
                            // Direct file address: with a base of B, event id 7 and filename a.pdf
                            // this gives B + "brochure/7/a.pdf".
                            String str2 = Store.mediaBaseUrl + "brochure/" + EventConfig.eventId + "/" + brochureListAdapter.sessionFiles.get(i).getFilename();
                            if (Intrinsics.areEqual(brochureListAdapter.sessionFiles.get(i).getFormat(), FileFormatEnum.PDF.toString())) {
                                // When the item's format equals the PDF enum's string form, the
                                // same address is appended unencoded to an embedded-viewer address
                                // as its url parameter, so a PDF opens in that viewer; any other
                                // format keeps the direct address.
                                str2 = "https://drive.google.com/viewerng/viewer?embedded=true&url=" + Store.mediaBaseUrl + "brochure/" + EventConfig.eventId + "/" + brochureListAdapter.sessionFiles.get(i).getFilename();
                            }
                            // Writes the final address to standard output before opening it.
                            System.out.println((Object) Intrinsics.stringPlus("File Path => ", str2));
                            AppUtils.INSTANCE.openUrl(brochureListAdapter.context, str2);
                        }
                    }
                } else if (brochureListAdapter.brochures.get(i).getFilename() != null && brochureListAdapter.brochures.get(i).getFilename().length() > 0) {
                    // Same URL rules as the session branch, reached only when the brochure's
                    // filename is non-null and non-empty; a null brochure item throws in that
                    // check.
                    String str4 = Store.mediaBaseUrl + "brochure/" + EventConfig.eventId + "/" + brochureListAdapter.brochures.get(i).getFilename();
                    if (Intrinsics.areEqual(brochureListAdapter.brochures.get(i).getFormat(), FileFormatEnum.PDF.toString())) {
                        str4 = "https://drive.google.com/viewerng/viewer?embedded=true&url=" + Store.mediaBaseUrl + "brochure/" + EventConfig.eventId + "/" + brochureListAdapter.brochures.get(i).getFilename();
                    }
                    System.out.println((Object) Intrinsics.stringPlus("File Path => ", str4));
                    AppUtils.INSTANCE.openUrl(brochureListAdapter.context, str4);
                }
                // Runs whether or not a file was opened.
                popupWindow.dismiss();
                return;
            // Repeats case 0 step for step: the same event, the same screen check and the same URL
            // rules.
            case 2:
                Bundle bundle2 = new Bundle();
                bundle2.putString("ACTION", AnalyticsEnum.TorritraAnalyticsActionEnum.PDFDOWNLOAD.toString());
                bundle2.putString("TYPE", AnalyticsEnum.TorritraAnalyticsTypeEnum.EXHIBITOR.toString());
                bundle2.putString("TYPE_ID", brochureListAdapter.typeId);
                if (Intrinsics.areEqual(brochureListAdapter.screenName, "SessionDetailActivity")) {
                    List<MultipleFileItemDetail> files2 = brochureListAdapter.sessionFiles;
                    if (files2 != null && (multipleFileItemDetail2 = files2.get(i)) != null) {
                        filename = multipleFileItemDetail2.getFilename();
                    } else {
                        filename = null;
                    }
                    bundle2.putString("DOWNLOAD_FILE", filename);
                } else {
                    bundle2.putString("DOWNLOAD_FILE", brochureListAdapter.brochures.get(i).getFilename());
                }
                JSONObject jsonObject2 = new JSONObject();
                AnalyticsEventBuilder analyticsEventBuilder2 = new AnalyticsEventBuilder(11);
                Context context2 = brochureListAdapter.context;
                String simpleName2 = BrochureScreen.class.getSimpleName();
                analyticsEventBuilder2.logEvent(context2, AnalyticsEnum.AnalyticsModeEnum.TORRITRA.toString(), "", simpleName2, bundle2, jsonObject2);
                if (Intrinsics.areEqual(brochureListAdapter.screenName, "SessionDetailActivity")) {
                    List<MultipleFileItemDetail> list3 = brochureListAdapter.sessionFiles;
                    Intrinsics.checkNotNull(list3);
                    if ((list3.get(i) == null ? null : list3.get(i).getFilename()) != null) {
                        List<MultipleFileItemDetail> list4 = brochureListAdapter.sessionFiles;
                        Intrinsics.checkNotNull(list4);
                        String sessionFilename2 = list4.get(i) == null ? null : list4.get(i).getFilename();
                        Intrinsics.checkNotNull(sessionFilename2);
                        if (sessionFilename2.length() > 0) {
                            String str5 = Store.mediaBaseUrl + "brochure/" + EventConfig.eventId + "/" + brochureListAdapter.sessionFiles.get(i).getFilename();
                            if (Intrinsics.areEqual(brochureListAdapter.sessionFiles.get(i).getFormat(), FileFormatEnum.PDF.toString())) {
                                str5 = "https://drive.google.com/viewerng/viewer?embedded=true&url=" + Store.mediaBaseUrl + "brochure/" + EventConfig.eventId + "/" + brochureListAdapter.sessionFiles.get(i).getFilename();
                            }
                            System.out.println((Object) Intrinsics.stringPlus("File Path => ", str5));
                            AppUtils.INSTANCE.openUrl(brochureListAdapter.context, str5);
                        }
                    }
                } else if (brochureListAdapter.brochures.get(i).getFilename() != null && brochureListAdapter.brochures.get(i).getFilename().length() > 0) {
                    String str7 = Store.mediaBaseUrl + "brochure/" + EventConfig.eventId + "/" + brochureListAdapter.brochures.get(i).getFilename();
                    if (Intrinsics.areEqual(brochureListAdapter.brochures.get(i).getFormat(), FileFormatEnum.PDF.toString())) {
                        str7 = "https://drive.google.com/viewerng/viewer?embedded=true&url=" + Store.mediaBaseUrl + "brochure/" + EventConfig.eventId + "/" + brochureListAdapter.brochures.get(i).getFilename();
                    }
                    System.out.println((Object) Intrinsics.stringPlus("File Path => ", str7));
                    AppUtils.INSTANCE.openUrl(brochureListAdapter.context, str7);
                }
                popupWindow.dismiss();
                return;
            case 1:
                // Removal marks the item locally first, then reports; the flag values are the
                // strings "YES" and "NO".
                if (Intrinsics.areEqual(brochureListAdapter.screenName, "SessionDetailActivity")) {
                    List<MultipleFileItemDetail> list5 = brochureListAdapter.sessionFiles;
                    Intrinsics.checkNotNull(list5);
                    // A null session item skips the flag update; sessionFiles itself must be
                    // non-null.
                    MultipleFileItemDetail multipleFileItemDetail5 = list5.get(i);
                    if (multipleFileItemDetail5 != null) {
                        multipleFileItemDetail5.setInBriefcase("NO");
                    }
                    // The callback is optional: without one the flag change stays local and
                    // nothing is reported.
                    BrochureListAdapter.BriefcaseCallback callback = brochureListAdapter.briefcaseCallback;
                    if (callback != null) {
                        List<MultipleFileItemDetail> list6 = brochureListAdapter.sessionFiles;
                        Intrinsics.checkNotNull(list6);
                        MultipleFileItemDetail multipleFileItemDetail6 = list6.get(i);
                        if (multipleFileItemDetail6 == null) {
                            filename = null;
                        } else {
                            filename = multipleFileItemDetail6.getFilename();
                        }
                        // With a callback present, a null item or null filename makes checkNotNull
                        // throw here; realFilename is held to the same rule below.
                        Intrinsics.checkNotNull(filename);
                        List<MultipleFileItemDetail> list7 = brochureListAdapter.sessionFiles;
                        Intrinsics.checkNotNull(list7);
                        MultipleFileItemDetail multipleFileItemDetail7 = list7.get(i);
                        if (multipleFileItemDetail7 == null) {
                            realFilename = null;
                        } else {
                            realFilename = multipleFileItemDetail7.getRealFilename();
                        }
                        Intrinsics.checkNotNull(realFilename);
                        // Reports "REMOVE" with the stored filename, the real filename and the row
                        // position, in that order.
                        callback.onBriefcaseAction("REMOVE", filename, realFilename, i);
                    }
                } else {
                    // Brochures items are dereferenced without a null check, and their real name
                    // comes from getReal_filename rather than getRealFilename.
                    brochureListAdapter.brochures.get(i).setInBriefcase("NO");
                    BrochureListAdapter.BriefcaseCallback callback2 = brochureListAdapter.briefcaseCallback;
                    if (callback2 != null) {
                        String filename2 = brochureListAdapter.brochures.get(i).getFilename();
                        Intrinsics.checkNotNull(filename2);
                        String realFilename2 = brochureListAdapter.brochures.get(i).getReal_filename();
                        Intrinsics.checkNotNull(realFilename2);
                        callback2.onBriefcaseAction("REMOVE", filename2, realFilename2, i);
                    }
                }
                // Dismissed after the callback returns, so a throwing callback leaves the popup
                // open.
                popupWindow.dismiss();
                return;
            // Any actionType other than 0, 1 and 2 lands here and adds the item to the briefcase,
            // mirroring case 1 with "YES" and "ADD".
            default:
                if (Intrinsics.areEqual(brochureListAdapter.screenName, "SessionDetailActivity")) {
                    List<MultipleFileItemDetail> list8 = brochureListAdapter.sessionFiles;
                    Intrinsics.checkNotNull(list8);
                    MultipleFileItemDetail multipleFileItemDetail8 = list8.get(i);
                    if (multipleFileItemDetail8 != null) {
                        // Set before the callback runs, so the item's flag already reads "YES"
                        // when the callback is invoked.
                        multipleFileItemDetail8.setInBriefcase("YES");
                    }
                    BrochureListAdapter.BriefcaseCallback callback3 = brochureListAdapter.briefcaseCallback;
                    if (callback3 != null) {
                        List<MultipleFileItemDetail> list9 = brochureListAdapter.sessionFiles;
                        Intrinsics.checkNotNull(list9);
                        MultipleFileItemDetail multipleFileItemDetail9 = list9.get(i);
                        if (multipleFileItemDetail9 == null) {
                            filename = null;
                        } else {
                            filename = multipleFileItemDetail9.getFilename();
                        }
                        Intrinsics.checkNotNull(filename);
                        List<MultipleFileItemDetail> list10 = brochureListAdapter.sessionFiles;
                        Intrinsics.checkNotNull(list10);
                        MultipleFileItemDetail multipleFileItemDetail10 = list10.get(i);
                        if (multipleFileItemDetail10 == null) {
                            realFilename = null;
                        } else {
                            realFilename = multipleFileItemDetail10.getRealFilename();
                        }
                        Intrinsics.checkNotNull(realFilename);
                        // Same argument order as the removal report: action, filename, real
                        // filename, position.
                        callback3.onBriefcaseAction("ADD", filename, realFilename, i);
                    }
                } else {
                    // Same null rules as removal: the item must exist, and with a callback both
                    // names must be non-null or checkNotNull throws.
                    brochureListAdapter.brochures.get(i).setInBriefcase("YES");
                    BrochureListAdapter.BriefcaseCallback callback4 = brochureListAdapter.briefcaseCallback;
                    if (callback4 != null) {
                        String filename3 = brochureListAdapter.brochures.get(i).getFilename();
                        Intrinsics.checkNotNull(filename3);
                        String realFilename3 = brochureListAdapter.brochures.get(i).getReal_filename();
                        Intrinsics.checkNotNull(realFilename3);
                        callback4.onBriefcaseAction("ADD", filename3, realFilename3, i);
                    }
                }
                popupWindow.dismiss();
                return;
        }
    }
}
