/*
 * Sends GraphQL requests through an OkHttp client taken from a Retrofit wrapper. _post and _upload
 * resolve a relative path against the wrapper's base URL and pick the activity-level BA. They then
 * call graphQl or graphQlUploadFile by name through JavaObject. Those two build a JSON POST or a
 * multipart form and enqueue it. They report back by raising <eventName>_onnext with the Response
 * as sender, or <eventName>_onerror with the IOException as sender, so results arrive only through
 * those events.
 */
package com.torderia.children;

import java.io.File;
import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class graphql {
private static graphql mostCurrent = new graphql();
/**
 * The module has static members only, so asking for an instance object always throws.
 */
public static Object getObject() {
    throw new RuntimeException("Code module does not support this method.");
}
 
public anywheresoftware.b4a.keywords.Common __c = null;
public b4a.example.dateutils _dateutils = null;
public com.torderia.children.main _main = null;
public com.torderia.children.actayashow _actayashow = null;
public com.torderia.children.actdownload _actdownload = null;
public com.torderia.children.actgallery _actgallery = null;
public com.torderia.children.acthelp _acthelp = null;
public com.torderia.children.actintro _actintro = null;
public com.torderia.children.actlogin _actlogin = null;
public com.torderia.children.actmain _actmain = null;
public com.torderia.children.actnotif _actnotif = null;
public com.torderia.children.actpay _actpay = null;
public com.torderia.children.actprofile _actprofile = null;
public com.torderia.children.actsooreh _actsooreh = null;
public com.torderia.children.actsupport _actsupport = null;
public com.torderia.children.geral _geral = null;
public com.torderia.children.mycodes _mycodes = null;
public com.torderia.children.srcextract _srcextract = null;
public com.torderia.children.srclike _srclike = null;
public com.torderia.children.srdownload _srdownload = null;
public com.torderia.children.starter _starter = null;
// Calls graphQl through JavaObject with the resolved URL and the body serialized to JSON.
public static String  _post(anywheresoftware.b4a.BA _ba,aghajari.retrofit.Retrofit _req,anywheresoftware.b4a.objects.collections.Map _body,String _path,String _eventname) throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
anywheresoftware.b4j.object.JavaObject _jo = null;
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
_jo = new anywheresoftware.b4j.object.JavaObject();
// The class is looked up by name as the application package plus .graphql, so the lookup finds
// this class only while the package name equals com.torderia.children.
_jo.InitializeStatic(anywheresoftware.b4a.keywords.Common.Application.getPackageName()+".graphql");
// processBA is preferred when set, so events are raised on the activity's BA. _path is resolved
// against the base URL, e.g. base .../api/ with graphql gives .../api/graphql. The Map is
// serialized to JSON text by the Retrofit wrapper.
_jo.RunMethod("graphQl",new Object[]{(Object)(_r.GetActivityBA(_ba.processBA != null ? _ba.processBA : _ba)),(Object)(_req.getClient()),(Object)(_req.getRetrofitBaseUrl().Resolve(_path).gettoString()),(Object)(_req.toJson((Object)(_body.getObject()))),(Object)(_eventname)});
return "";
}
/**
 * There are no process-level globals to set up, so this returns the empty string like the other
 * subs.
 */
public static String  _process_globals() throws Exception{
return "";
}
// Calls graphQlUploadFile through JavaObject with the resolved URL.
public static String  _upload(anywheresoftware.b4a.BA _ba,aghajari.retrofit.Retrofit _req,String _fieldname,String _map,String _operations,String _filepath,String _path,String _eventname) throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
anywheresoftware.b4j.object.JavaObject _jo = null;
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
_jo = new anywheresoftware.b4j.object.JavaObject();
_jo.InitializeStatic(anywheresoftware.b4a.keywords.Common.Application.getPackageName()+".graphql");
// Arguments are reordered to match graphQlUploadFile's signature: fieldName, resolved URL,
// filePath, map, then operations. _upload itself receives map and operations before filepath.
_jo.RunMethod("graphQlUploadFile",new Object[]{(Object)(_r.GetActivityBA(_ba.processBA != null ? _ba.processBA : _ba)),(Object)(_req.getClient()),(Object)(_fieldname),(Object)(_req.getRetrofitBaseUrl().Resolve(_path).gettoString()),(Object)(_filepath),(Object)(_map),(Object)(_operations),(Object)(_eventname)});
return "";
}

// Posts the JSON script asynchronously and raises <eventName>_onnext or <eventName>_onerror.
public static void graphQl(final anywheresoftware.b4a.BA ba,okhttp3.OkHttpClient client, String url, String script, final String eventName) {
  MediaType mediaType = MediaType.parse("application/json");
  // script must already be JSON text, because it is sent unchanged as the body.
  RequestBody body = RequestBody.create(mediaType,script);
  Request request = new Request.Builder().url(url).post(body)
        .addHeader("content-type", "application/json")
        .build();
  try {
        // enqueue returns at once and runs the call on OkHttp's dispatcher threads, so both
        // callbacks run off the main thread. raiseEventFromDifferentThread hands the event over to
        // the BA's thread.
        client.newCall(request).enqueue(new Callback() {

           public void onFailure(Call call, IOException e) {
                // The event name is lowercased with the BA's culture, e.g. MyQuery becomes
                // myquery_onerror. The exception travels as Sender and no parameters are passed.
                ba.raiseEventFromDifferentThread(e, null, 0, eventName.toLowerCase(ba.cul) +"_onerror", false, (Object[])(null));

            }

           public void onResponse(Call call, Response response) throws IOException {
                // Any HTTP status, including 4xx and 5xx, lands here rather than in onFailure. The
                // Response is the Sender and its body is left for the handler to read.
                ba.raiseEventFromDifferentThread(response, null, 0, eventName.toLowerCase(ba.cul) +"_onnext", false, (Object[])(null));
            }
        });
        } catch (Exception e) {

 }      
}
// Sends a multipart GraphQL upload (operations, map and the file part) asynchronously.
public static void graphQlUploadFile(final anywheresoftware.b4a.BA ba,okhttp3.OkHttpClient client, String fieldName, String url, String filePath, String map, String operation, final String eventName) {

     // operations and map are added ahead of the file part, the order GraphQL multipart uploads
     // expect, and fieldName should be a key in the map JSON. The full filePath is sent as the
     // part's file name.
     MultipartBody  body = new MultipartBody.Builder().setType(MultipartBody.FORM)
      .addFormDataPart("operations",operation)
      .addFormDataPart("map",map)
      .addFormDataPart(fieldName,filePath, RequestBody.create(MediaType.parse("application/octet-stream"),
                new File(filePath)))
  
  .build();
// No content-type header is added here, since the multipart body supplies its own with the
// boundary.
Request request = new Request.Builder()
  .url(url)
  .method("POST", body)
  .build();
  try {
client.newCall(request).enqueue(new Callback() {

           public void onFailure(Call call, IOException e) {
                ba.raiseEventFromDifferentThread(e, null, 0, eventName.toLowerCase(ba.cul) +"_onerror", false, (Object[])(null));

            }

           public void onResponse(Call call, Response response) throws IOException {
                ba.raiseEventFromDifferentThread(response, null, 0, eventName.toLowerCase(ba.cul) +"_onnext", false, (Object[])(null));
            }
        });
        } catch (Exception e) {

 
  } 
}
}
