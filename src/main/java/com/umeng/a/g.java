package com.umeng.a;

import android.content.Context;

/**
 * Runnable that calls c.a on its owner with the stored context.
 */
final class g
  implements Runnable
{
  final f a;
  private Context b;

  g(f owner, Context context)
  {
    this.a = owner;
    // Keeps the application context, so the runnable holds no reference to a caller's activity.
    this.b = context.getApplicationContext();
  }

  @Override
  public final void run()
  {
    try
    {
      // Runs under the owner's b monitor.
      synchronized (this.a.b)
      {
        this.a.c.a(this.b);
      }
    }
    catch (Exception e)
    {
      com.umeng.common.a.b("MobclickAgent", "Exception occurred in ReportMessageHandler", e);
    }
    catch (Error error)
    {
      com.umeng.common.a.b("MobclickAgent", "Error : " + error.getMessage());
      try
      {
        m.e(this.b);
      }
      catch (Exception e)
      {
        e.printStackTrace();
      }
    }
  }
}
