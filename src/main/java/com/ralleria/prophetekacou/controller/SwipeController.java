/*
 * An ItemTouchHelper callback that allows only leftward swipes and no dragging. It forwards each
 * completed swipe, with the row's adapter position, to the SwipeControllerActions given at
 * construction.
 */
package com.ralleria.prophetekacou.controller;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Swiping a row to the left runs the action's onRightClicked for that row. The row is not
 * removed: the action redraws it.
 */
public class SwipeController extends ItemTouchHelper.Callback {

    /**
     * Default hook that does nothing; callers override onRightClicked to react to a swipe.
     */
    public static class SwipeControllerActions {
        public void onRightClicked(RecyclerView.ViewHolder viewHolder, int position) {
        }
    }

    private final SwipeControllerActions buttonsActions;

    public SwipeController(SwipeControllerActions buttonsActions) {
        this.buttonsActions = buttonsActions;
    }

    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        // Drag flags of 0 turn reordering off, and LEFT is the only swipe direction, so a right
        // swipe never reaches onSwiped.
        return makeMovementFlags(0, ItemTouchHelper.LEFT);
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
        return false;
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
        // direction is not checked because LEFT is the only one allowed. getAdapterPosition can
        // return RecyclerView.NO_POSITION while the adapter has pending changes.
        buttonsActions.onRightClicked(viewHolder, viewHolder.getAdapterPosition());
    }
}
