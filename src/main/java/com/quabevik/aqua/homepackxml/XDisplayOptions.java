/*
 * Version-1 item element that declares no fields or children itself.
 */
package com.quabevik.aqua.homepackxml;

@Tag(value = "display-options", version = 1)
public class XDisplayOptions extends XItem {
}
