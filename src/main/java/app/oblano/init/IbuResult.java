package app.oblano.init;

/**
 * 已保存的 ibu 配置结果。
 */
public final class IbuResult {
    /**
     * The saved config's result. Plain mutable field with no bounds or locking.
     */
    public int result;

}
