/*
 * Holds a typed message body and overrides text, hashing and equality so that all four fields,
 * including the generic data, count.
 */
package com.quariria.jsbridge.bean.mqtt

data class MessageBodyBean<T>(
    var type: Int = 0,
    var description: String = "",
    var timestamp: Long = 0L,
    val data: T

){
    override fun toString(): String {
        return "MessageBodyBean(type=$type, description=$description, timestamp=$timestamp, data=$data)"
    }

    override fun hashCode(): Int {
        // Combines the fields in declaration order with multiplier 31, and a null data adds 0, so
        // beans that are equal always get the same hash.
        return ((((type.hashCode() * 31) + description.hashCode()) * 31 + timestamp.hashCode()) * 31) + (data?.hashCode() ?: 0)
    }
    override fun equals(other: Any?): Boolean {
        //先判断是否是同一个引用
        if (this === other) return true
        // The star projection is needed because T is erased at runtime, so data is checked with
        // its own equals.
        if (other !is MessageBodyBean<*>)
        //如果other对象是null或者不是相同类型的实体, 则为不同
            return false
        //判断实体内部的每个字段是否相同

        return this.type == other.type && this.description == other.description && this.timestamp == other.timestamp&&this.data == other.data
    }

}
