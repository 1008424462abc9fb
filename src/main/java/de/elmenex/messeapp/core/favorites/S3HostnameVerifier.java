package de.elmenex.messeapp.core.favorites;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

import java.util.Locale;

// Verifies the SSL session against the requested host name, falling back to the S3 host for host names inside the S3 domain.
final class S3HostnameVerifier implements HostnameVerifier {

	private static final S3HostnameVerifier INSTANCE = new S3HostnameVerifier();

	private S3HostnameVerifier() {
	}

	public static HostnameVerifier getInstance() {
		return INSTANCE;
	}

	@Override
	public boolean verify(String hostname, SSLSession session) {

		final String s3_3 = "s3-eu-west-1.amazonaws.com";

		final HostnameVerifier delegate = HttpsURLConnection.getDefaultHostnameVerifier();

		if (delegate.verify(hostname, session)) {
			return true;
		}

		// If the default check fails, a host inside the S3 domain is accepted when the certificate
		// matches the S3 host itself. Locale.ROOT keeps the suffix test independent of the device
		// locale.
		return hostname != null
				&& hostname.toLowerCase(Locale.ROOT).endsWith("." + s3_3)
				&& delegate.verify(s3_3, session);
	}
}
