// Stand-in for Minecraft's Vec3, so the mods can run here.
package net.minecraft.world.phys;

public class Vec3 {
    public static final Vec3 f_82478_ = new Vec3(0, 0, 0);

    public final double f_82479_;
    public final double f_82480_;
    public final double f_82481_;

    public Vec3(double x, double y, double z) {
        this.f_82479_ = x;
        this.f_82480_ = y;
        this.f_82481_ = z;
    }

    /** add */
    public Vec3 m_82549_(Vec3 other) {
        return new Vec3(f_82479_ + other.f_82479_, f_82480_ + other.f_82480_, f_82481_ + other.f_82481_);
    }

    public Vec3 m_82492_(double x, double y, double z) {
        return new Vec3(f_82479_ - x, f_82480_ - y, f_82481_ - z);
    }

    /** scale */
    public Vec3 m_82490_(double factor) {
        return new Vec3(f_82479_ * factor, f_82480_ * factor, f_82481_ * factor);
    }

    /** length */
    public double m_82553_() {
        return Math.sqrt(f_82479_ * f_82479_ + f_82480_ * f_82480_ + f_82481_ * f_82481_);
    }

    /** normalize; a near-zero vector gives zero */
    public Vec3 m_82541_() {
        double length = m_82553_();
        return length < 1.0E-4 ? f_82478_ : new Vec3(f_82479_ / length, f_82480_ / length, f_82481_ / length);
    }

    /** distanceToSqr */
    public double m_82557_(Vec3 other) {
        double dx = other.f_82479_ - f_82479_, dy = other.f_82480_ - f_82480_, dz = other.f_82481_ - f_82481_;
        return dx * dx + dy * dy + dz * dz;
    }

    @Override
    public boolean equals(Object o) {
        // Compares with ==, so here 0.0 equals -0.0 and NaN never equals itself; Minecraft's Vec3
        // compares with Double.compare, which gives the opposite in both cases.
        return o instanceof Vec3 v && v.f_82479_ == f_82479_ && v.f_82480_ == f_82480_ && v.f_82481_ == f_82481_;
    }

    @Override
    public int hashCode() {
        return Double.hashCode(f_82479_) * 31 * 31 + Double.hashCode(f_82480_) * 31 + Double.hashCode(f_82481_);
    }

    @Override
    public String toString() {
        return "(" + f_82479_ + ", " + f_82480_ + ", " + f_82481_ + ")";
    }
}
