/*
 * Authenticates HTTP requests with the Negotiate scheme. Unsecured requests get a NegotiateState
 * at once. Secured requests without an Authorization header get a 401 challenge, unless the
 * response shows negotiation already happened. With a header, the text after "Negotiate" goes to
 * generateToken, and only a returned token yields success.
 */
package com.app;

import java.io.IOException;

public class SpnegoAuthenticator extends BaseAuthenticator {

  /** logger */
  public final static Logger logger = LoggerFactory.getLogger(SpnegoAuthenticator.class);

  /** the scheme name */
  public String               schemeName = "SPNEGO";

  @Override
  public String getSchemeName() {
    return schemeName;
  }

  public SpnegoAuthenticator() {
    super();
  }

  public SpnegoAuthenticator(String schemeName) {
    super();
    this.schemeName = schemeName;
  }

  @Override
  public AuthResult authenticate(HttpRequest request, HttpResponse response,
                                 boolean isSecured) throws AuthException {
    RequestWrapper requestWrapper = (RequestWrapper) request;
    ResponseWrapper responseWrapper = (ResponseWrapper) response;
    String authHeader = requestWrapper.getHeader("Authorization");
    // Unsecured requests skip every header check.
    if (!isSecured)
    {
      return new NegotiateState(this);
    }
    if (authHeader == null)
    {
      try {
        // Once negotiation has taken place, a missing header fails instead of triggering another
        // challenge.
        if (NegotiateState.hasNegotiated(responseWrapper)) {
          // no auth header in re-request?!
          return AuthResult.UNAUTHENTICATED;
        }

        logger.debug("SpengoAuthenticator: sending challenge");

        responseWrapper.setHeader("WWW-Authenticate", "Negotiate");
        responseWrapper.setStatus(401);
        return AuthResult.CHALLENGE;
      } catch (IOException e) {
        throw new AuthException(e);
      }
    }
    else
    {
      String basicToken = null;

      // substring(10) skips "Negotiate" plus one separator character: "Negotiate abc" yields
      // "abc", and "Negotiate " yields an empty token.
      if (authHeader != null && authHeader.startsWith("Negotiate") && authHeader.length() >= 10)
        basicToken = authHeader.substring(10);
      else
        return AuthResult.UNAUTHENTICATED;
      AuthToken authToken = generateToken(null, basicToken, request);
      if (authToken == null)
        return AuthResult.UNAUTHENTICATED;
      // Reports getSchemeName, so a name set through the constructor appears in the result.
      return new AuthSuccess(this.getSchemeName(), authToken);
    }
  }

  @Override
  public boolean checkAuthenticated(HttpRequest request, HttpResponse response,
                                    boolean isSecured, AuthResult.AuthOptions options) throws AuthException {
    // Returns true for every request, whatever its state.
    return true;
  }

}
