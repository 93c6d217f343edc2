package app.main;

import com.torritra.models.statecall.MemberGroupItem;

import kotlin.jvm.functions.Function1;

/** A member group as it is listed in ON_SITE_GROUPS: its id. */
public final class MemberGroupFormatter implements Function1<MemberGroupItem, CharSequence> {
    public static final MemberGroupFormatter INSTANCE = new MemberGroupFormatter();

    @Override
    public CharSequence invoke(MemberGroupItem item) {
        return String.valueOf(item.getId());
    }
}
