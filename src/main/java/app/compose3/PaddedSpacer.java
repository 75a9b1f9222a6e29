/*
 * Emits a spacer through SpacerLayout. It passes the modifier, together with the padding converted
 * by Dimens.toDp, through m, and forwards the composer and change flags.
 */
package app.compose3;

import androidx.compose.ui.e_2;

import app.layout.SpacerLayout;

import app.runtime.Composer;

import app.unit.Dimens;

public abstract class PaddedSpacer {
	public static void addSpacer(float padding, e_2.a_2 modifier, Composer composer, int changed) {
		SpacerLayout.spacer(androidx.compose.foundation.layout.m_2.m(modifier, Dimens.toDp(padding)), composer, changed);
	}
}
