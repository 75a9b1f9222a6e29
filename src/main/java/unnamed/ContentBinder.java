/*
 * bind calls k3_2.c first on composer with measurePolicy and node.e(), then on updater with
 * localMap and node.g(), and returns node.b().
 */
package unnamed;

import kotlin.jvm.functions.Function2;

import q0.k3_2;
import q0.v_2;

import u1.f0_2;

import ui.layout.g_2;

public abstract class ContentBinder {
    public static Function2 bind(g_2.a_2 node, q0.l_2 composer, f0_2 measurePolicy, q0.l_2 updater, v_2 localMap) {
        k3_2.c(composer, measurePolicy, node.e());
        k3_2.c(updater, localMap, node.g());
        return node.b();
    }
}
