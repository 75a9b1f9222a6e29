/*
 * Abstract unit of work carrying a stage and an order number; subclasses implement execute against
 * a non-null Transaction.
 */
package app.task;

import androidx.annotation.NonNull;

import app.transaction.Transaction;

public abstract class TaskStep {
  public final int stage;
  public final int order;

  public TaskStep(final int stage, final int order) {
    this.stage = stage;
    this.order = order;
  }

  public abstract void execute(@NonNull final Transaction transaction);
}
