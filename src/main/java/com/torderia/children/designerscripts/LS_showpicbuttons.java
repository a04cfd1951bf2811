/*
 * Lays out a top bar. panel1 spans the screen width at 7% of the height. Three labels inside it
 * take their heights from the bar and their widths from label1's height, with label2 aligned to
 * the right.
 */
package com.torderia.children.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_showpicbuttons {

public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3d);
LayoutBuilder.scaleAll(views);
views.get("panel1").vw.setLeft((int)(0d));
views.get("panel1").vw.setWidth((int)((100d / 100 * width) - (0)));
// Example: a width of 1000 gives panel1 a width of 1000 and a left of 500 - 500 = 0, so the
// earlier left of 0 is recomputed once the width is known.
views.get("panel1").vw.setLeft((int)((50d / 100 * width) - (views.get("panel1").vw.getWidth() / 2)));
views.get("panel1").vw.setTop((int)(0d));
views.get("panel1").vw.setHeight((int)((7d / 100 * height) - (0)));
views.get("label3").vw.setTop((int)(0d));
views.get("label3").vw.setHeight((int)((views.get("panel1").vw.getHeight()) - (0)));
views.get("label2").vw.setTop((int)(0d));
views.get("label2").vw.setHeight((int)((views.get("panel1").vw.getHeight()) - (0)));
views.get("label1").vw.setTop((int)(0d));
views.get("label1").vw.setHeight((int)((views.get("panel1").vw.getHeight() - 4d * scale) - (0)));
// Example: a height of 2000 and a scale of 2 give panel1 a height of 140, and label1 a height of
// 140 - 8 = 132 and a width of 264. label3 gets a width of 264 and label2 gets 237.
views.get("label1").vw.setWidth((int)((views.get("label1").vw.getHeight()) * (2d)));
views.get("label3").vw.setWidth((int)((views.get("label1").vw.getHeight()) * (2d)));
views.get("label2").vw.setWidth((int)((views.get("label1").vw.getHeight()) * (1.8d)));
// With a panel1 width of 1000 and a label2 width of 237, label2 starts at 763, so its right edge
// meets panel1's right edge.
views.get("label2").vw.setLeft((int)((views.get("panel1").vw.getWidth()) - (views.get("label2").vw.getWidth())));
// label1 is centred on the screen width rather than panel1's width; the two match only while panel1
// spans the full width at left 0. label3 sits flush against panel1's left edge.
views.get("label1").vw.setLeft((int)((50d / 100 * width) - (views.get("label1").vw.getWidth() / 2)));
views.get("label3").vw.setLeft((int)(0d));

}
}
