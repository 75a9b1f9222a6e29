/*
 * Picks the ElementRenderer for a given ElementSource.
 */
package app.element;

import com.apollographql.apollo3.api.Fragment;

public interface ElementFactory {
    <T extends Fragment.Data, U extends ElementSource> ElementRenderer createElement(ElementSource elementSource);
}
