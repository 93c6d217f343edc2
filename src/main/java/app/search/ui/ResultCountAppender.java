package app.search.ui;

import com.torritra.ui.activity.search.SearchActivity;

import app.utils.AppUtils;

import java.util.ArrayList;

public final class ResultCountAppender {
    /**
     * Appends the count, then the separator, then the label. For example, size 3 with ' ' gives
     * formatNumber of 3, a space and the label.
     */
    public static void appendResultCount(ArrayList arrayList, AppUtils appUtils, Integer num, Integer num2, int mask, StringBuilder stringBuilder, char c, SearchActivity searchActivity, int labelRes) {
        stringBuilder.append(AppUtils.INSTANCE.formatNumber(arrayList.size()));
        stringBuilder.append(c);
        stringBuilder.append(searchActivity.getResources().getString(labelRes));
    }
}
