// Stand-in for Glide's RequestOptions: settings that a request manager applies to its requests.
package request;

public class RequestOptions extends BaseRequestOptions {
}
