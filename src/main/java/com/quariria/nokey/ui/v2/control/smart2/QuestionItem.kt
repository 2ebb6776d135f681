package com.quariria.nokey.ui.v2.control.smart2

/**
 * 问题数据类
 * @property title 问题标题
 * 
 * @property webUrl 问题链接
 */
data class QuestionItem(val title: String,val webUrl: String)
