// Stands in for a User Messaging Platform form part (obfuscated; a type only).
package g3;

public final class a_2 {
}
