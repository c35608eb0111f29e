// Stand-in for Minecraft's GoalSelector: starts, ticks and stops a mob's goals.
package net.minecraft.world.entity.ai.goal;

import java.util.LinkedHashSet;
import java.util.Set;

public class GoalSelector {
    private final Set<WrappedGoal> goals = new LinkedHashSet<>();
    private int tickCount;

    /** addGoal; a lower priority number wins the flags */
    public void m_25352_(int priority, Goal goal) {
        goals.add(new WrappedGoal(priority, goal));
    }

    /** getAvailableGoals */
    public Set<WrappedGoal> m_148105_() {
        return goals;
    }

    /** Stops the goals that can't go on, starts the usable ones whose flags are free or held by a weaker goal, ticks the running ones. */
    public void tick() {
        for (WrappedGoal g : goals) {
            if (g.running && !g.m_26015_().m_8045_()) stop(g);
        }
        for (WrappedGoal g : goals) {
            if (g.running || goals.stream().anyMatch(o -> o.running && o.priority <= g.priority && o.sharesFlags(g)) || !g.m_26015_().m_8036_()) continue;
            goals.stream().filter(o -> o.running && o.sharesFlags(g)).forEach(this::stop);
            g.running = true;
            g.m_26015_().m_8056_();
        }
        tickCount++;
        for (WrappedGoal g : goals) {
            if (g.running && (g.m_26015_().m_183429_() || tickCount % 2 == 0)) g.m_26015_().m_8037_();
        }
    }

    private void stop(WrappedGoal g) {
        g.running = false;
        g.m_26015_().m_8041_();
    }
}
