/* Stand-in for the Comandy native library: request(capsule) performs the GET that a JSON capsule
 * ({"url":..,"method":"GET","headers":{..}}) describes with libcurl and answers a capsule with the
 * status code and the Base64 body ({"code":200,"data":".."}), or NULL when there is no answer;
 * progress(capsule) gives the percent received of the request running for that capsule. */
#include <curl/curl.h>
#include <pthread.h>
#include <stdlib.h>
#include <string.h>

static pthread_mutex_t lock = PTHREAD_MUTEX_INITIALIZER;
static char *running;   /* the capsule being requested */
static int percent;

typedef struct { char *data; size_t size; } buffer;

static size_t collect(char *chunk, size_t size, size_t count, void *target) {
    buffer *b = target;
    size_t n = size * count;
    char *grown = realloc(b->data, b->size + n + 1);
    if (!grown) return 0;
    memcpy(grown + b->size, chunk, n);
    b->data = grown;
    b->size += n;
    return n;
}

static int track(void *unused, curl_off_t total, curl_off_t now, curl_off_t up_total, curl_off_t up_now) {
    pthread_mutex_lock(&lock);
    if (total > 0) percent = (int) (now * 100 / total);
    pthread_mutex_unlock(&lock);
    return 0;
}

/* The JSON string value after position p (at its opening quote); \u0026-style escapes are decoded. */
static char *string_at(const char *p) {
    char *out = malloc(strlen(p) + 1), *o = out;
    for (p++; *p && *p != '"'; p++) {
        if (*p == '\\' && p[1] == 'u') { *o++ = (char) strtol((char[]) {p[4], p[5], 0}, NULL, 16); p += 5; }
        else if (*p == '\\') *o++ = *++p;
        else *o++ = *p;
    }
    *o = 0;
    return out;
}

static char *field(const char *json, const char *name) {
    char key[32];
    snprintf(key, sizeof key, "\"%s\":", name);
    const char *p = strstr(json, key);
    return p ? string_at(p + strlen(key)) : NULL;
}

static char *base64(const char *in, size_t n) {
    static const char digits[] = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/";
    char *out = malloc(4 * ((n + 2) / 3) + 1), *o = out;
    for (size_t i = 0; i < n; i += 3) {
        unsigned v = (unsigned char) in[i] << 16 | (i + 1 < n ? (unsigned char) in[i + 1] << 8 : 0) | (i + 2 < n ? (unsigned char) in[i + 2] : 0);
        *o++ = digits[v >> 18 & 63];
        *o++ = digits[v >> 12 & 63];
        *o++ = i + 1 < n ? digits[v >> 6 & 63] : '=';
        *o++ = i + 2 < n ? digits[v & 63] : '=';
    }
    *o = 0;
    return out;
}

const char *request(const char *capsule) {
    char *url = field(capsule, "url");
    if (!url) return NULL;
    struct curl_slist *headers = NULL;
    const char *h = strstr(capsule, "\"headers\":{");
    for (h = h ? h + 11 : NULL; h && *h == '"'; ) {
        char *name = string_at(h);
        h = strchr(h + 1, '"') + 2;
        char *value = string_at(h);
        h = strchr(h + 1, '"') + 1;
        char line[1024];
        snprintf(line, sizeof line, "%s: %s", name, value);
        headers = curl_slist_append(headers, line);
        free(name);
        free(value);
        if (*h == ',') h++;
    }
    pthread_mutex_lock(&lock);
    free(running);
    running = strdup(capsule);
    percent = 0;
    pthread_mutex_unlock(&lock);
    buffer body = {malloc(1), 0};
    CURL *curl = curl_easy_init();
    curl_easy_setopt(curl, CURLOPT_URL, url);
    curl_easy_setopt(curl, CURLOPT_HTTPHEADER, headers);
    curl_easy_setopt(curl, CURLOPT_WRITEFUNCTION, collect);
    curl_easy_setopt(curl, CURLOPT_WRITEDATA, &body);
    curl_easy_setopt(curl, CURLOPT_XFERINFOFUNCTION, track);
    curl_easy_setopt(curl, CURLOPT_NOPROGRESS, 0L);
    CURLcode done = curl_easy_perform(curl);
    long code = 0;
    curl_easy_getinfo(curl, CURLINFO_RESPONSE_CODE, &code);
    curl_easy_cleanup(curl);
    curl_slist_free_all(headers);
    free(url);
    char *result = NULL;
    if (done == CURLE_OK) {
        char *data = base64(body.data, body.size);
        result = malloc(strlen(data) + 40);
        sprintf(result, "{\"code\":%ld,\"data\":\"%s\"}", code, data);
        free(data);
    }
    free(body.data);
    pthread_mutex_lock(&lock);
    percent = 100;
    pthread_mutex_unlock(&lock);
    return result;
}

int progress(const char *capsule) {
    pthread_mutex_lock(&lock);
    int p = running && strcmp(running, capsule) == 0 ? percent : 0;
    pthread_mutex_unlock(&lock);
    return p;
}
