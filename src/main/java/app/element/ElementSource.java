/*
 * Supplies the EntityDescriptor that an element is built from.
 */
package app.element;

import app.entity.EntityDescriptor;

public interface ElementSource {
    EntityDescriptor getSource();
}
