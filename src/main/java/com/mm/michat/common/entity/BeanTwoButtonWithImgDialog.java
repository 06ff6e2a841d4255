/*
 * An empty type with no members, so its instances carry no state.
 */
package com.mm.michat.common.entity;

public class BeanTwoButtonWithImgDialog {
}
