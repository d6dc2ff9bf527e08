// Stands in for the IndicatorSeekBar library's seek report (com.warkiz.widget).
package com.warkiz.widget

/**
 * The library's SeekParams also carries progressFloat, thumbPosition and tickText.
 */
class SeekParams(val seekBar: IndicatorSeekBar, val progress: Int, val fromUser: Boolean)
