/*
 * Abstract element base; the int constructor discards its argument.
 */
package app.element;

public abstract class BaseElement {
    public BaseElement() {
    }

    public BaseElement(int marker) {
        this();
    }
}
