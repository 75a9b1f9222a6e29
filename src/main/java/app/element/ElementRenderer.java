/*
 * Two-step renderer contract: createElement builds a BaseElement from server section data, routing
 * and render context, and render draws an ElementSource with a composer and integer flags.
 */
package app.element;

import b0.v_2;

import com.netflix.depp.api.RenderContext;
import com.netflix.depp.impl.pinot.model.ServerElementSectionData;

import app.compose3.ElementRouter;

import q0.l_2;

public interface ElementRenderer {
    BaseElement createElement(ElementRouter elementRouter, RenderContext renderContext, ServerElementSectionData serverElementSectionData, v_2 lazyListScope, androidx.compose.ui.e_2.a_2 companion);

    void render(Renderer renderer, RenderContext renderContext, ElementSource elementSource, androidx.compose.ui.e_2 modifier, l_2 composer, int flags);
}
