/*
 * Base for RxJava-style schedulers. A subclass supplies Workers, and each direct schedule call
 * creates a fresh Worker, wraps the plugin-decorated task in a handle whose disposal disposes that
 * Worker, and hands the task over. Workers build periodic runs on their one-shot schedule by
 * rescheduling a task after each run. The next tick is computed from a fixed start, so delays do
 * not pile up, while a clock jump beyond the drift tolerance rebases the schedule.
 */
package unnamed;

import io.reactivex.internal.disposables.EmptyDisposable;
import io.reactivex.internal.disposables.SequentialDisposable;

import java.util.concurrent.TimeUnit;
import io.reactivex.disposables.Disposable;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.SchedulerRunnableIntrospection;

public abstract class Scheduler
{
  /**
   * Read once at class load from the rx2.scheduler.drift-tolerance system property, in minutes
   * with a default of 15, and held in nanoseconds.
   */
  public static final long driftToleranceNanos;
  
  static
  {
    driftToleranceNanos = TimeUnit.MINUTES.toNanos(Long.getLong("rx2.scheduler.drift-tolerance", 15L).longValue());
  }
  
  public long now(TimeUnit unit)
  {
    return unit.convert(System.currentTimeMillis(), TimeUnit.MILLISECONDS);
  }
  
  public abstract Worker createWorker();
  
  public Disposable scheduleDirect(Runnable run)
  {
    return scheduleDirect(run, 0L, TimeUnit.NANOSECONDS);
  }
  
  /**
   * Creates one Worker per call; the returned ScheduledRunnable disposes that Worker when the task
   * finishes, so the Worker does not outlive the task.
   */
  public Disposable scheduleDirect(Runnable run, long delay, TimeUnit unit)
  {
    Worker worker = createWorker();
    Runnable decoratedRun = RxJavaPlugins.onSchedule(run);
    ScheduledRunnable scheduledTask = new ScheduledRunnable(decoratedRun, worker);
    worker.schedule(scheduledTask, delay, unit);
    return scheduledTask;
  }
  
  public Disposable schedulePeriodicallyDirect(Runnable run, long initialDelay, long period, TimeUnit unit)
  {
    Worker worker = createWorker();
    Runnable decoratedRun = RxJavaPlugins.onSchedule(run);
    PeriodicRunnable periodicTask = new PeriodicRunnable(decoratedRun, worker);
    Disposable disposable = worker.schedulePeriodically(periodicTask, initialDelay, period, unit);
    // EmptyDisposable.INSTANCE is passed back unchanged, signalling that nothing was scheduled.
    if (disposable == EmptyDisposable.INSTANCE) {
      return disposable;
    }
    return periodicTask;
  }
  
  public abstract static class Worker
    implements Disposable
  {
    public Disposable schedule(Runnable run)
    {
      return schedule(run, 0L, TimeUnit.NANOSECONDS);
    }
    
    public abstract Disposable schedule(Runnable run, long delay, TimeUnit unit);
    
    /**
     * first holds the initial schedule handle, and sd, which goes back to the caller, starts out
     * wrapping first. After each run, sd is switched to that run's new handle, so disposing sd
     * cancels whichever run is pending.
     */
    public Disposable schedulePeriodically(Runnable run, long initialDelay, long period, TimeUnit unit)
    {
      SequentialDisposable first = new SequentialDisposable();
      SequentialDisposable sd = new SequentialDisposable(first);
      Runnable decoratedRun = RxJavaPlugins.onSchedule(run);
      long periodInNanoseconds = unit.toNanos(period);
      long firstNowNanoseconds = now(TimeUnit.NANOSECONDS);
      // Example: with a period of 1 s and an initial delay of 2 s at time T, the first start is
      // T+2 s, and later ticks fall at that start plus count seconds.
      long firstStartInNanoseconds = firstNowNanoseconds + unit.toNanos(initialDelay);
      WorkerPeriodicTask periodicTask = new WorkerPeriodicTask(firstStartInNanoseconds, decoratedRun, firstNowNanoseconds, sd, periodInNanoseconds);
      Disposable disposable = schedule(periodicTask, initialDelay, unit);
      if (disposable == EmptyDisposable.INSTANCE) {
        return disposable;
      }
      // Filled only after schedule returns; if the first run has already switched sd to a later
      // handle, this touches only the detached first.
      first.replace(disposable);
      return sd;
    }
    
    public long now(TimeUnit unit)
    {
      return unit.convert(System.currentTimeMillis(), TimeUnit.MILLISECONDS);
    }
    
    /**
     * Self-rescheduling wrapper: after each run of the task it computes the next absolute tick and
     * schedules itself again with the remaining delay.
     */
    final class WorkerPeriodicTask
      implements Runnable, SchedulerRunnableIntrospection
    {
      public long count;
      public final Runnable decoratedRun;
      public long lastNowNanoseconds;
      public final long periodInNanoseconds;
      public final SequentialDisposable sd;
      public long startInNanoseconds;
      
      public WorkerPeriodicTask(long startInNanoseconds, Runnable decoratedRun, long lastNowNanoseconds, SequentialDisposable sd, long periodInNanoseconds)
      {
        this.decoratedRun = decoratedRun;
        this.sd = sd;
        this.periodInNanoseconds = periodInNanoseconds;
        this.lastNowNanoseconds = lastNowNanoseconds;
        this.startInNanoseconds = startInNanoseconds;
      }
      
      @Override
      public Runnable getWrappedRunnable()
      {
        return decoratedRun;
      }
      
      @Override
      public void run()
      {
        decoratedRun.run();
        if (sd.isDisposed()) {
          return;
        }
        long nowNanoseconds = now(TimeUnit.NANOSECONDS);
        long tolerance = Scheduler.driftToleranceNanos;
        long lastNow = lastNowNanoseconds;
        long nextTick;
        // Within the drift tolerance the schedule keeps to the original start time,
        // otherwise it is rebased on the current time.
        if ((nowNanoseconds + tolerance >= lastNow) && (nowNanoseconds < lastNow + periodInNanoseconds + tolerance))
        {
          // Example: with start 1000, period 100 and count going from 2 to 3, the next tick is
          // 1300, even if this run began a little late.
          nextTick = startInNanoseconds + ++count * periodInNanoseconds;
        }
        else
        {
          // Example: the clock jumps to 5000 with period 100 and count becomes 4, so the next tick
          // is 5100 and the start becomes 5100 - 400 = 4700; later ticks step from the new time.
          nextTick = nowNanoseconds + periodInNanoseconds;
          startInNanoseconds = nextTick - periodInNanoseconds * ++count;
        }
        lastNowNanoseconds = nowNanoseconds;
        sd.replace(schedule(this, nextTick - nowNanoseconds, TimeUnit.NANOSECONDS));
      }
    }
  }
  
  /**
   * Handle returned by schedulePeriodicallyDirect. Disposing it disposes the whole Worker, and a
   * task that throws is reported to the plugin error handler and disposes the Worker before being
   * rethrown.
   */
  static final class PeriodicRunnable
    implements Disposable, Runnable, SchedulerRunnableIntrospection
  {
    public final Runnable delegate;
    public volatile boolean disposed;
    public final Scheduler.Worker worker;
    
    public PeriodicRunnable(Runnable delegate, Scheduler.Worker worker)
    {
      this.delegate = delegate;
      this.worker = worker;
    }
    
    @Override
    public boolean isDisposed()
    {
      return disposed;
    }
    
    @Override
    public Runnable getWrappedRunnable()
    {
      return delegate;
    }
    
    @Override
    public void dispose()
    {
      disposed = true;
      worker.dispose();
    }
    
    @Override
    public void run()
    {
      if (disposed) {
        return;
      }
      try
      {
        delegate.run();
        return;
      }
      catch (Throwable error)
      {
        RxJavaPlugins.onError(error);
        worker.dispose();
        throw ExceptionHelper.wrapOrThrow(error);
      }
    }
  }
  
  /**
   * Handle for a one-shot direct task; it records the thread running it, so dispose can tell a
   * call from inside the task from an outside one.
   */
  static final class ScheduledRunnable
    implements Disposable, Runnable, SchedulerRunnableIntrospection
  {
    public final Runnable delegate;
    public Thread runner;
    public final Scheduler.Worker worker;
    
    public ScheduledRunnable(Runnable delegate, Scheduler.Worker worker)
    {
      this.delegate = delegate;
      this.worker = worker;
    }
    
    @Override
    public boolean isDisposed()
    {
      return worker.isDisposed();
    }
    
    @Override
    public Runnable getWrappedRunnable()
    {
      return delegate;
    }
    
    @Override
    public void dispose()
    {
      // On the task's own thread with a CancellableWorker, cancel is used in place of the worker's
      // dispose.
      if ((runner == Thread.currentThread()) && ((worker instanceof CancellableWorker)))
      {
        ((CancellableWorker)worker).cancel();
        return;
      }
      worker.dispose();
    }
    
    @Override
    public void run()
    {
      runner = Thread.currentThread();
      try
      {
        delegate.run();
        return;
      }
      finally
      {
        // Disposal runs whether the task returns or throws. runner is cleared only afterwards, so
        // this dispose still sees the running thread.
        dispose();
        runner = null;
      }
    }
  }
}
