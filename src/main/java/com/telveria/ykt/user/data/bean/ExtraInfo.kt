package com.telveria.ykt.user.data.bean

/**
 * 学生信息中的扩展信息（接口原样返回，客户端不读取其字段）
 */
class ExtraInfo
