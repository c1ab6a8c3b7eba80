/*
 * Either places an element inside a placement scope, or appends one byte to a URL string builder
 * in percent-encoded form.
 */
package app.actions;

import kotlin.Unit;

import encoding.UrlEncoding;

import kotlin.jvm.functions.Function1;

import layout.PlacedElement;

public final class UrlByteAppender implements Function1 {
    public final int kind;
    public final Object target;

    public UrlByteAppender(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                PlacedElement element = (PlacedElement) this.target;
                // Kind 0 places the element at offset 0, 0 of the scope passed in.
                PlacedElement.Scope.place((PlacedElement.Scope) obj, element, 0, 0);
                return Unit.INSTANCE;
            default:
                StringBuilder sb2 = (StringBuilder) this.target;
                byte byteValue = ((Byte) obj).byteValue();
                // Spaces become %20; bytes outside the allowed sets are percent-encoded
                if (byteValue == 32) {
                    sb2.append("%20");
                } else if (UrlEncoding.SAFE_BYTES.contains(Byte.valueOf(byteValue)) || UrlEncoding.EXTRA_SAFE_BYTES.contains(Byte.valueOf(byteValue))) {
                    // A byte found in either safe set is appended as the character with that code,
                    // so one byte adds one character.
                    sb2.append((char) byteValue);
                } else {
                    // Every other byte is replaced by the encoder's percent form.
                    sb2.append(UrlEncoding.percentEncode(byteValue));
                }
                return Unit.INSTANCE;
        }
    }
}
