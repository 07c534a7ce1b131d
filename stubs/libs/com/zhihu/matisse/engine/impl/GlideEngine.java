/*
 * Stand-in for Matisse's GlideEngine (com.zhihu.matisse.engine.impl): names the image loader for
 * Matisse's grid; the stand-in uses the device picker, which draws its own thumbnails.
 */
package com.zhihu.matisse.engine.impl;

public class GlideEngine {
}
