// Stand-in for the game's ServerLevel and WorldBorder.
package net.minecraft.server.level;

public record ServerLevel(WorldBorder getWorldBorder) {
    public ServerLevel() { this(new WorldBorder()); }

    public static class WorldBorder {
        public double centerX;
        public double centerZ;
        public double size;

        public void setCenter(double x, double z) { centerX = x; centerZ = z; }
        /**
         * Unlike the game, this notifies no border listeners.
         */
        public void setSize(double size) { this.size = size; }
    }
}
