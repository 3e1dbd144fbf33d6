/*
 * Wraps a single mutable boolean so it can be passed around and changed in place.
 */
package app.event;

// 状态容器
public final class FlagHolder {
    public boolean flag;
    public FlagHolder(boolean flag) { this.flag = flag; }
    public final boolean getFlag() { return flag; }
}
