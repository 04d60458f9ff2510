package co.belvirex.commonui.listeners

interface InlineSelectorPillListener {
    fun onInlineSelectorPillClicked(pillText: String, index: Int)
}
