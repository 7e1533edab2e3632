// Stand-in for Cling UPnP (org.fourthline.cling): unique device name.
package org.fourthline.cling.model.types;

/**
 * Device identifier whose equality and hash depend only on its string.
 */
public class UDN {
    private final String identifierString;

    public UDN(String identifierString) { this.identifierString = identifierString; }

    public String getIdentifierString() { return identifierString; }

    @Override public boolean equals(Object o) { return o instanceof UDN && identifierString.equals(((UDN) o).identifierString); }

    @Override public int hashCode() { return identifierString.hashCode(); }

    @Override public String toString() { return "uuid:" + identifierString; }
}
