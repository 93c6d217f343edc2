/*
 * Tells whether heading equals the identifiable's id converted to text, compared null-safely
 * through Intrinsics.areEqual.
 */
package app.search.ui;

import identity.Identifiable;
import kotlin.jvm.internal.Intrinsics;

public final class IdMatcher {
    public static boolean matchesId(Identifiable identifiable, String heading) {
        return Intrinsics.areEqual(heading, String.valueOf(identifiable.getId()));
    }
}
