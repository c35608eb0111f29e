// Stand-in for Minecraft's PlayerList: the server's simulation distance.
package net.minecraft.server.players;

public class PlayerList {
    private int simulationDistance = 10;

    public int m_184213_() {
        return simulationDistance;
    }

    public void setSimulationDistance(int distance) {
        simulationDistance = distance;
    }
}
