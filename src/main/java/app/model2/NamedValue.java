/*
 * An abstract holder of a name, which getName returns.
 */
package app.model2;

import org.jetbrains.annotations.NotNull;

public abstract class NamedValue {
    @NotNull
    private final String name;

    public NamedValue(String name) {
        this.name = name;
    }

    /**
     * The int argument is ignored; this form only delegates to the one-argument constructor.
     */
    public NamedValue(String name, int i) {
        this(name);
    }

    @NotNull
    public final String getName() {
        return this.name;
    }
}
