/*
 * Wraps one outcome with payload type T; fields are public and read or written directly.
 */
package siji.yuzhong.cn.siji.bean;

public class CommonRet<T> {
    /**
     * 执行结果
     */
    public boolean success;
    /**
     * 提示信息
     */
    public String text;
    /**
     * 数据
     */
    public T data;
    /**
     * 条数
     */
    public int count;
}
