/*
 * Function that maps a PendingRegistration to its value field; any other input type throws
 * ClassCastException.
 */
package app.measurement;

import java.util.function.Function;

public final class FieldSelector implements Function {
    @Override
    public final Object apply(Object obj) {
        return ((PendingRegistration) obj).value;
    }
}
