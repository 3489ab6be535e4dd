package G4;

import com.google.gson.internal.$Gson$Types;

import java.lang.reflect.Type;

/**
 * Holds a canonicalized type together with its raw class.
 */
public final class a_2 {
    public final Type b;
    public final Class a;

    public final int c;

    public a_2(Type type) {
        // Throws NullPointerException on a null type before any field is assigned.
        type.getClass();
        this.b = $Gson$Types.canonicalize(type);
        this.a = $Gson$Types.getRawType(this.b);
        // Computed once here; hashCode() returns this value without recomputing it.
        this.c = this.b.hashCode();
    }

    /** Returns true if {@code o} holds an equal type. */
    @Override public final boolean equals(Object o) {
        return o instanceof a_2 && $Gson$Types.equals(this.b, ((a_2) o).b);
    }

    @Override
    public final int hashCode() {
        return c;
    }

    @Override
    public final String toString() {
        return $Gson$Types.typeToString(b);
    }
}
