// Stand-in for AndroidAutoSize's marker (me.jessyan.autosize; not served by any registry): an
// activity implementing it opts out of screen-size adaptation, which this build does not do.
package me.jessyan.autosize.internal

interface CancelAdapt
