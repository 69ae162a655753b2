package com.aldador.golf.qrcode.view;

import com.a.a.p;
import com.a.a.q;

/**
 * Hands each point reported through q to the viewfinder.
 */
public final class ResultPointForwarder implements q
{
  private final ViewfinderView viewfinder;

  public ResultPointForwarder(ViewfinderView viewfinder)
  {
    this.viewfinder = viewfinder;
  }

  @Override
  public void foundPossibleResultPoint(p point)
  {
    this.viewfinder.addPossibleResultPoint(point);
  }
}
