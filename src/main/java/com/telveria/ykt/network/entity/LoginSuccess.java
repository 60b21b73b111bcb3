package com.telveria.ykt.network.entity;

/**
 * Empty class visible only inside this package. It carries no data.
 */
class LoginSuccess {
}
