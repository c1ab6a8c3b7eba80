/*
 * Shows a dialog only while visible is true, with element and block wrapped in a
 * ConsentPanelContent that forms the dialog body. The changed bits are folded into a dirty mask
 * that decides whether the body runs, and the resolved properties are kept for restarts.
 */
package app.chip

fun showConsentDialog(
    visible: Boolean,
    onDismissRequest: () -> Unit,
    block: Boolean,
    modifier: z5.h0_2,
    element: androidx.compose.runtime.internal.ComposableLambdaImpl,
    composer: androidx.compose.runtime.Composer,
    changed: Int,
) {
    val group: k3.s_2 = composer.startRestartGroup(1109437332)
    var dirty: Int
    if ((changed and 6) == 0) {
        dirty = (if (group.a(visible)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (group.A(onDismissRequest)) 32 else 16)
    }
    var dirty2 = (if ((changed and 0x180) == 0) dirty or (if (group.a(block)) 256 else 128) else dirty) or 0xc00
    if ((changed and 0x6000) == 0) {
        dirty2 = dirty2 or (if (group.A(element)) 16384 else 8192)
    }
    val properties: z5.h0_2
    // Worked number: if each check gives the lower value, dirty2 is 0x2C92, and masked with 0x2493
    // that equals 9362, so q gets false. A changed visible (4 instead of 2) gives 0x2490 and true.
    if (group.q(dirty2 and 1, (dirty2 and 0x2493) != 9362)) {
        group.x0()
        // The caller's modifier is kept only when bit 0 of changed is set and e0 is false;
        // otherwise a new z5.h0_2 is built.
        if ((changed and 1) != 0 && !group.e0()) {
            group.G()
            properties = modifier
        } else {
            properties = z5.h0_2(false, false, null, false, false, 36)
        }
        group.X()
        // 根据 visible 参数决定是否显示对话框
        if (visible) {
            group.N(1474658473)
            // 创建一个对话框并传递内容
            z5.j_2.a(
                onDismissRequest,
                properties,
                androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(-914248542, ConsentPanelContent(element, block), group),
                group,
                ((dirty2 shr 6) and 0x70) or (((dirty2 shr 3) and 0xe) or 0x180),
            )
            group.W(false)
        } else {
            group.N(1475862606)
            group.W(false)
        }
    } else {
        group.G()
        properties = modifier
    }
    val scope = group.Y()
    if (scope != null) {
        scope.d = ConsentDialogRestart(visible, onDismissRequest, block, properties, element, changed)
    }
}
