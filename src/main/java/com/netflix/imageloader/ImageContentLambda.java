/*
 * Captures every argument needed for one ImageLoaderKt.LoadImage call and replays them when
 * invoked as a two-argument function. The constructor stores its fifteen values unchanged in final
 * fields, and invoke passes them in the same order, followed by the two invocation arguments, so
 * the object can be called repeatedly with identical settings.
 */
package com.netflix.imageloader;

import h1.k1_2;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

import q0.l_2;

import u1.f_2;

public final class ImageContentLambda implements Function2 {

  public final String subtitle;
  public final String contentDescription;
  public final androidx.compose.ui.e_2 modifier;
  public final ImageRepository imageRepository;
  public final Function3 placeholder;
  public final Function4 alignment;
  public final c1.b_2 contentScale;
  public final f_2 content;
  public final float alpha;
  public final k1_2 colorFilter;
  public final int flags;
  public final String label;
  public final int width;
  public final int height;
  public final int mask;

  /**
   * Takes contentDescription before subtitle; the fields are declared in the other order, but
   * invoke also passes contentDescription first, matching this parameter order.
   */
  public ImageContentLambda(String contentDescription, String subtitle, androidx.compose.ui.e_2 modifier, ImageRepository imageRepository, Function3 placeholder, Function4 alignment, c1.b_2 contentScale, f_2 content, float alpha, k1_2 colorFilter, int flags, String label, int width, int height, int mask) {
    this.contentDescription = contentDescription;
    this.subtitle = subtitle;
    this.modifier = modifier;
    this.imageRepository = imageRepository;
    this.placeholder = placeholder;
    this.alignment = alignment;
    this.contentScale = contentScale;
    this.content = content;
    this.alpha = alpha;
    this.colorFilter = colorFilter;
    this.flags = flags;
    this.label = label;
    this.width = width;
    this.height = height;
    this.mask = mask;
  }

  /**
   * Casts the first argument to l_2 and unboxes the second as an Integer, so other types throw
   * ClassCastException and a null second argument throws NullPointerException.
   */
  @Override
  public final Object invoke(Object composer, Object changed) {
    return ImageLoaderKt.LoadImage(
        this.contentDescription,
        this.subtitle,
        this.modifier,
        this.imageRepository,
        this.placeholder,
        this.alignment,
        this.contentScale,
        this.content,
        this.alpha,
        this.colorFilter,
        this.flags,
        this.label,
        this.width,
        this.height,
        this.mask,
        (l_2) composer,
        ((Integer) changed).intValue());
  }
}
