/*
 * Indexes CA certificates by subject name. findIssuer can then look among the certificates whose
 * subject matches a certificate's issuer and return the first whose public key verifies its
 * signature. Certificates sharing a subject go in one insertion-ordered set, where equal
 * certificates collapse into one. Equality and hashing depend only on this map.
 */
package app.security.cert;

import util.Preconditions;

import java.security.cert.X509Certificate;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Set;

import javax.security.auth.x500.X500Principal;

public final class TrustedCaStore implements IssuerLookup {
  public final LinkedHashMap<X500Principal, Set<X509Certificate>> certsBySubject;
  /**
   * Constructs a new store whose root certificates are {@code caCerts}, which must not contain
   * nulls.
   */
  public TrustedCaStore(X509Certificate... caCerts) {
    this.certsBySubject =
        new LinkedHashMap<>();
    Preconditions.checkParameterNotNull("caCerts", caCerts);
    for (X509Certificate caCert : caCerts) {
      X500Principal subject = caCert.getSubjectX500Principal();
      // Each certificate must have a subject, since the subject is the map key.
      Preconditions.checkValueNotNull("caCert.subjectX500Principal", subject);
      Set<X509Certificate> subjectCaCerts = certsBySubject.get(subject);
      if (subjectCaCerts == null) {
        subjectCaCerts = new LinkedHashSet<>();
        certsBySubject.put(subject, subjectCaCerts);
      }
      subjectCaCerts.add(caCert);
    }
  }

  @Override public X509Certificate findIssuer(X509Certificate cert) {
    Set<X509Certificate> issuerCandidates =
        certsBySubject.get(cert.getIssuerX500Principal());
    if (issuerCandidates == null) {
      return null;
    }
    // Candidates are tried in the order they were added. Any exception from verify, whether a bad
    // signature or an unusable key, just moves on to the next candidate.
    for (X509Certificate candidate : issuerCandidates) {
      try {
        cert.verify(candidate.getPublicKey());
        return candidate;
      } catch (Exception e) {
        // Not this candidate; move on.
      }
    }
    // Also reached when the set is non-empty but no candidate's key verifies the signature.
    return null;
  }

  @Override public boolean equals(Object o) {
    return o == this
        || (o instanceof TrustedCaStore && Preconditions.areEqual(((TrustedCaStore) o).certsBySubject, certsBySubject));
  }

  @Override public int hashCode() {
    return certsBySubject.hashCode();
  }
}
