// Stand-in for Minecraft's WrappedGoal: a goal with its priority and running state.
package net.minecraft.world.entity.ai.goal;

import java.util.Collections;

public class WrappedGoal {
    final int priority;
    private final Goal goal;
    boolean running;

    WrappedGoal(int priority, Goal goal) {
        this.priority = priority;
        this.goal = goal;
    }

    /** getGoal */
    public Goal m_26015_() {
        return goal;
    }

    boolean sharesFlags(WrappedGoal other) {
        return !Collections.disjoint(goal.getFlags(), other.goal.getFlags());
    }
}
