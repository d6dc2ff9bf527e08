/*
 * Lists single, double, triple and long presses for each earbud side.
 */
package com.wl.earbuds_one.data.model.eumn

enum class Operation {
    LEFT_SINGLE,
    LEFT_DOUBLE,
    LEFT_TRIPLE,
    LEFT_LONG,
    RIGHT_SINGLE,
    RIGHT_DOUBLE,
    RIGHT_TRIPLE,
    RIGHT_LONG
}
