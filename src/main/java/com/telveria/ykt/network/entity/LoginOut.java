package com.telveria.ykt.network.entity;

/**
 * Empty class visible only inside this package. It has no fields and serves as a type only.
 */
class LoginOut {
}
