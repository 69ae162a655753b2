/*
 * Adapts ZXing's ResultPointCallback to the viewfinder: each candidate point the decoder reports
 * is passed unchanged to ViewfinderView.addPossibleResultPoint on the view given at construction.
 */
package com.aldador.golf.qrcode.view;

import com.google.zxing.ResultPoint;
import com.google.zxing.ResultPointCallback;

/**
 * Hands each point reported through ResultPointCallback to the viewfinder.
 */
public final class ResultPointForwarder implements ResultPointCallback
{
  private final ViewfinderView viewfinder;

  public ResultPointForwarder(ViewfinderView viewfinder)
  {
    this.viewfinder = viewfinder;
  }

  @Override
  public void foundPossibleResultPoint(ResultPoint point)
  {
    this.viewfinder.addPossibleResultPoint(point);
  }
}
