/*
 * Builds signed request strings for a verification service and decodes its replies. init copies
 * settings from yz_52tyun_com into static fields, and the request methods then read those fields
 * through small gated getters. Each getter returns null unless a support-class state check passes,
 * so init has to run first and the gates have to pass. Login, heartbeat and detach share one path:
 * join caller values with fragments decoded from encodedShorts, sign them with buildSign, encrypt
 * the body with signWithKey, then pass the header through prepareCipher, cipherTransform and
 * digest. jijian_DeBody decrypts replies, retrying twice before it gives up.
 */
package com.evtatec.verify;

public class VerifyGetInfo {

    public static String heartbeat;
    /**
     * Only init writes this in the shown code, setting it to 5000.
     */
    public static int heartbeat_time;
    public static String Style;
    public static String ontime;
    /**
     * init sets this to 200 and nothing else in this class changes it.
     */
    public static int Code;

    public static String 版本号;
    public static String AppKey;

    /**
     * Filled by init from yz_52tyun_com.RC4KEY and read only through getRc4KeyValue. That getter
     * returns null unless BuilderSupport.getState() is below zero, so every signWithKey and digest
     * call that uses it gets null when the gate fails.
     */
    static String Rc4Key;
    public static String 抓包检测;
    public static String 网络检测;
    public static String 网络协议;
    public static String 平台域名;
    /**
     * Filled by init through getAppIdConst and read back through getAppIdField. The two getters
     * use different gates (BuilderSupport and CipherSupport), so the value must survive both
     * checks before it reaches a request header.
     */
    static String AppId;

    /**
     * init sets this to the parsed check tolerance divided by (CharSupport.keyD ^ 0xfffffdec).
     * Integer division drops any remainder, and a zero divisor would throw ArithmeticException
     * inside init.
     */
    static  int heartontime ;

    /**
     * Returns the hex form of a digest of text's bytes. The algorithm name and the charset are
     * both decoded from encodedShorts. A null input, or any exception from the digest or encoding
     * calls, yields the empty string from DecodeSupport.emptyString, so callers cannot tell a
     * failure apart from empty output.
     */
    static String To_GetMd5(String text) {
        String md5 = DecodeSupport.emptyString();
        if (text == null) {
            return md5;
        }
        try {
            md5 = BuilderSupport.bytesToHex(StringSupport.digestBytes(StringSupport.getDigest(StringSupport.concatFieldsRange(getShorts(), 0, CharSupport.keyD ^ 0xfffffdea, 2821)),
                    CipherSupport.getBytes(text, DecodeSupport.decodeShorts(getShorts(), 3, DecodeSupport.keyB ^ 0xfffffe7c, 461))));
            return md5;
        } catch (Exception e) {
            CipherSupport.logError(e);
            return md5;
        }
    }

    /**
     * Decrypts a reply body with key, using a cipher name decoded from the table. When key equals
     * a decoded value and body is null, it bumps Verify.yzshouquan and returns empty without
     * decrypting. A null body with any other key still reaches decrypt and the retry chain.
     */
    public static String jijian_DeBody(String body, String key) {
        String cipherName = CharSupport.decodeChars(getShorts(), 8, DecodeSupport.keyB ^ 0xfffffe7c, 1971);
        boolean matches = StringSupport.isEqual(key, DecodeSupport.decodeShorts(getShorts(), 13, BuilderSupport.keyF ^ 0x17f, 2794));
        String result = DecodeSupport.emptyString();
        if (matches) {
            if (body == null) {
                // getAuthState returns 0 unless BuilderSupport.getState() is below zero. When that
                // gate fails, this line sets yzshouquan to the constant alone instead of adding
                // the constant to the current value.
                Verify.yzshouquan = getAuthState() + (StringSupport.keyC ^ 0xfffffe04);
                return result;
            }
        }
        // On failure, retry with a shortened body, then with a cleaned body
        try {
            result = StringSupport.decrypt(body, key, cipherName);
        } catch (Exception e) {
            CipherSupport.logError(e);
            try {
                // Second attempt: the length is adjusted by (CharSupport.keyD ^ 0x216) before
                // cutting. If substring itself throws, body keeps its original value for the third
                // attempt.
                body = StringSupport.substring(body, 0, DecodeSupport.length(body) + (CharSupport.keyD ^ 0x216));
                result = StringSupport.decrypt(body, key, cipherName);
            } catch (Exception e1) {
                CipherSupport.logError(e1);
                try {
                    // result is still the empty string here, because both earlier decrypt calls
                    // threw before assigning. Each occurrence of the decoded fragment in body is
                    // therefore replaced with empty text before the last attempt.
                    result = StringSupport.decrypt(DecodeSupport.replace(body, CharSupport.decodeChars(getShorts(), 29, 1, 1862), result), key, cipherName);
                } catch (Exception e2) {
                    CipherSupport.logError(e2);
                    // Reached only after all three decrypt attempts fail; the method then returns
                    // the empty result. The counter is written through getHeartOnInt, so it resets
                    // to the constant when the BuilderSupport gate fails.
                    Verify.heartonint = getHeartOnInt() + (CharSupport.keyD ^ 0xfffffde8);
                }
            }
        }
        return result;
    }

    /**
     * Produces the encrypted login request for a user and password, or the empty string if any
     * step of the encryption chain throws. The process can end here before any request is built:
     * either the pattern check on USERID passes, or checkFlag is set and the context name does not
     * match a decoded value.
     */
    public static String jijian_Login(String USERID, String USERPWD) {
        String post = DecodeSupport.emptyString();

        boolean hasKey = StringSupport.isValid(StringSupport.combineKeys(BuilderSupport.compilePattern(DecodeSupport.decodeShorts(getShorts(), 52, CipherSupport.keyE ^ 0x2a0, 802)), USERID));
        if (hasKey) {
            StringSupport.exitProcess(0);
        }
        // Applies only when checkFlag is true. A context name that differs from the decoded value
        // calls exitProcess(0).
        if (DecodeSupport.checkFlag()) {
            if (!StringSupport.isEqual(CipherSupport.getContextName(), StringSupport.concatFieldsRange(getShorts(), 101, StringSupport.keyC ^ 0xfffffe06, 3198))) {
                StringSupport.exitProcess(0);
                DecodeSupport.storeToken(BuilderSupport.getToken());
            }
        }
        // The same keyText goes into both the signature input and the body, so both must come from
        // this one call. Calling getKeyBytes again would give buildSign and the body different
        // inputs.
        String keyText = BuilderSupport.encodeKey(StringSupport.getKeyBytes());
        // The signature covers USERID, USERPWD, keyText and the salt, in that order. It is null
        // when the CharSupport gate in buildSign fails, and empty if jijian_GetMd5 throws
        // internally.
        String 软件appkey = buildSign(USERID, USERPWD, keyText, DecodeSupport.getSalt());
        // Body layout: decoded fragment, USERID, fragment, USERPWD, fragment, keyText, fragment,
        // signature. Each fragment sits just before the value it labels, so adding a field means
        // inserting a new fragment and value pair.
        StringBuilder builder = new StringBuilder(CharSupport.decodeChars(getShorts(), 104, DecodeSupport.keyB ^ 0xfffffe7f, 3026));
        BuilderSupport.appendStr(builder, USERID);
        BuilderSupport.appendStr(builder, DecodeSupport.decodeShorts(getShorts(), 110, CipherSupport.keyE ^ 0x29b, 2879));
        BuilderSupport.appendStr(builder, USERPWD);
        BuilderSupport.appendStr(builder, CharSupport.decodeChars(getShorts(), 120, CharSupport.keyD ^ 0xfffffdea, 2488));
        BuilderSupport.appendStr(builder, keyText);
        BuilderSupport.appendStr(builder, BuilderSupport.decodeShorts(getShorts(), 123, BuilderSupport.keyF ^ 0x169, 1435));
        BuilderSupport.appendStr(builder, 软件appkey);
        String 原始Post数据 = BuilderSupport.buildString(builder);

        try {
            // Header: prefix, suffix, decoded fragment, app id, decoded fragment, then the body
            // encrypted by signWithKey with the RC4 key and a decoded cipher name.
            StringBuilder 密文头 = new StringBuilder();
            BuilderSupport.appendStr(密文头, CipherSupport.getPrefix());
            BuilderSupport.appendStr(密文头, StringSupport.getSuffix());
            BuilderSupport.appendStr(密文头, StringSupport.concatFieldsRange(getShorts(),
                    129, CharSupport.keyD ^ 0xfffffdf0, 1556));
            BuilderSupport.appendStr(密文头, getAppIdField());
            BuilderSupport.appendStr(密文头, StringSupport.concatFieldsRange(getShorts(),
                    154, DecodeSupport.keyB ^ 0xfffffe7f, 567));
            BuilderSupport.appendStr(密文头, CipherSupport.signWithKey(原始Post数据, getRc4KeyValue(),
                    CharSupport.decodeChars(getShorts(), 160, DecodeSupport.keyB ^ 0xfffffe7c, 3123)));
            // post is still empty when it is passed to prepareCipher. The prepared header is
            // transformed with a decoded argument and then digested with the RC4 key, and that
            // digest is the value returned.
            post = CipherSupport.digest((String) StringSupport.cipherTransform(CipherSupport.prepareCipher(
                    BuilderSupport.buildString(密文头),
                    StringSupport.concatFieldsRange(getShorts(), 165, StringSupport.keyC ^ 0xfffffe06, 2854),
                    post, null),
                    DecodeSupport.decodeShorts(getShorts(), 168, StringSupport.keyC ^ 0xfffffe03, 437)),
                    getRc4KeyValue());
        } catch (Exception e) {
            CipherSupport.logError(e);
        }
        return post;
    }

    /**
     * Builds the update-check request from the app id, APP_ID and the version BBHao. Neither value
     * is signed or encrypted; both are appended to the header in plain form. The same context
     * check as login can end the process before the request is built.
     */
    public static String jijian_Update(String APP_ID, String BBHao) {
        String aaa = DecodeSupport.emptyString();

        if(DecodeSupport.checkFlag())
        {
            if(!StringSupport.isEqual(CipherSupport.getContextName(), CharSupport.decodeChars(getShorts(), 207, CharSupport.keyD ^ 0xfffffdea, 1942)))
            {
                StringSupport.exitProcess(0);
            }
        }

        try {
            StringBuilder 密文头 = new StringBuilder(); 
        BuilderSupport.appendStr(密文头, CipherSupport.getPrefix());
        BuilderSupport.appendStr(密文头, StringSupport.getSuffix());
        BuilderSupport.appendStr(密文头, CharSupport.decodeChars(getShorts(), 210, CipherSupport.keyE ^ 0x284, 457));
        BuilderSupport.appendStr(密文头, getAppIdField());
        BuilderSupport.appendStr(密文头, CharSupport.decodeChars(getShorts(), 231, DecodeSupport.keyB ^ 0xfffffe7d, 2132));
        BuilderSupport.appendStr(密文头, APP_ID);
        BuilderSupport.appendStr(密文头, CharSupport.decodeChars(getShorts(), 235, BuilderSupport.keyF ^ 0x165, 1838));
        BuilderSupport.appendStr(密文头, BBHao);
            // Unlike the login path, the cipherTransform result goes through joinStrings before
            // digest instead of being cast to String.
            aaa = CipherSupport.digest(StringSupport.joinStrings(
                    StringSupport.cipherTransform(CipherSupport.prepareCipher(
                            BuilderSupport.buildString(密文头),
                            CharSupport.decodeChars(getShorts(), 245, StringSupport.keyC ^ 0xfffffe06, 439),
                            aaa, null),
                        BuilderSupport.decodeShorts(getShorts(), 248, BuilderSupport.keyF ^ 0x169, 3181))),
                        getRc4KeyValue());
        }
        catch (Exception e)
            {
                CipherSupport.logError(e);

                // On failure, and only when checkRetry is false, the base URL is compared with
                // four decoded values. A match leaves the method to return the empty result. If
                // none matches, a decoded message is written to the log path and the process
                // exits.
                if(!DecodeSupport.checkRetry())
                {
                    if(StringSupport.isEqual(CipherSupport.getBaseUrl(), CharSupport.decodeChars(getShorts(), 254, 1, 703)))
                    {

                    }else
                    {
                        if (StringSupport.isEqual(CipherSupport.getBaseUrl(), StringSupport.concatFieldsRange(getShorts(), 255, DecodeSupport.keyB ^ 0xfffffe7b, 2264)))
                    {

                    }else
                    {
                        if(StringSupport.isEqual(CipherSupport.getBaseUrl(), BuilderSupport.decodeShorts(getShorts(), 257, CipherSupport.keyE ^ 0x293, 3228)))
                        {

                        }else
                        {
                           if(StringSupport.isEqual(CipherSupport.getBaseUrl(), DecodeSupport.decodeShorts(getShorts(), 259, CipherSupport.keyE ^ 0x295, 2269)))
                           {

                           }else
                           {

                               CipherSupport.writeFile(DecodeSupport.getLogPath(), BuilderSupport.decodeShorts(getShorts(),263 , StringSupport.keyC ^ 0xfffffe14, 1862));
                                StringSupport.exitProcess(0);

                           }
                        }

                    }

                }
            }
        }
        return aaa;
    }

    /**
     * Builds the notice request. The header is only prefix, suffix, a decoded fragment and the app
     * id, with no body or signature. Any exception is logged and the empty string is returned.
     */
    public static String jijian_Notice() {
        String aaa = DecodeSupport.emptyString();
        try
        {
            StringBuilder builder = new StringBuilder();
            BuilderSupport.appendStr(builder, CipherSupport.getPrefix());
            BuilderSupport.appendStr(builder, StringSupport.getSuffix());
            BuilderSupport.appendStr(builder, BuilderSupport.decodeShorts(getShorts(), 174, DecodeSupport.keyB ^ 0xfffffe61, 1405));
            BuilderSupport.appendStr(builder, getAppIdField());
            // aaa is empty when passed to prepareCipher, as in the other request methods; the
            // digest output replaces it.
            aaa = CipherSupport.digest(StringSupport.joinStrings(
                    StringSupport.cipherTransform(CipherSupport.prepareCipher(BuilderSupport.buildString(builder),
                            StringSupport.concatFieldsRange(getShorts(), 198, StringSupport.keyC ^ 0xfffffe06, 2321),
                            aaa, null),
                            BuilderSupport.decodeShorts(getShorts(), 201, CipherSupport.keyE ^ 0x297, 2980)))
                    , getRc4KeyValue());
        }
        catch (Exception e)
        {
            CipherSupport.logError(e);

        }
        return aaa;
    }

    /**
     * Same path as jijian_Login, with APP_ID and HeartId in place of the user and password, but
     * without the USERID pattern check or the context-name exit. Any exception is logged and the
     * empty result is returned.
     */
    public static String jijian_heartbeat(String APP_ID, String HeartId) {
        String result = DecodeSupport.emptyString();
        String keyText = BuilderSupport.encodeKey(StringSupport.getKeyBytes());

        String 软件appkey = buildSign(APP_ID, HeartId, keyText, DecodeSupport.getSalt());
        // Layout matches the login body, but with its own decoded labels: fragment, APP_ID,
        // fragment, HeartId, fragment, keyText, fragment, signature.
        StringBuilder builder = new StringBuilder(DecodeSupport.decodeShorts(getShorts(), 354, BuilderSupport.keyF ^ 0x169, 1187));
        BuilderSupport.appendStr(builder, APP_ID);
        BuilderSupport.appendStr(builder, DecodeSupport.decodeShorts(getShorts(), 360, DecodeSupport.keyB ^ 0xfffffe73, 1895));
        BuilderSupport.appendStr(builder, HeartId);
        BuilderSupport.appendStr(builder, BuilderSupport.decodeShorts(getShorts(), 370, BuilderSupport.keyF ^ 0x16c, 3245));
        BuilderSupport.appendStr(builder, keyText);
        BuilderSupport.appendStr(builder, DecodeSupport.decodeShorts(getShorts(), 373, DecodeSupport.keyB ^ 0xfffffe7f, 2759));
        BuilderSupport.appendStr(builder, 软件appkey);
        String 原始Post数据 = BuilderSupport.buildString(builder);

        try {
            StringBuilder sbb = new StringBuilder();
            BuilderSupport.appendStr(sbb, CipherSupport.getPrefix());
            BuilderSupport.appendStr(sbb, StringSupport.getSuffix());
            BuilderSupport.appendStr(sbb, StringSupport.concatFieldsRange(getShorts(), 379, CharSupport.keyD ^ 0xfffffdf2, 2033));
            BuilderSupport.appendStr(sbb, getAppIdField());
            BuilderSupport.appendStr(sbb, BuilderSupport.decodeShorts(getShorts(), 406, CharSupport.keyD ^ 0xfffffdef, 363));
            BuilderSupport.appendStr(sbb, CipherSupport.signWithKey(原始Post数据, getRc4KeyValue(),
                    CharSupport.decodeChars(getShorts(), 412, StringSupport.keyC ^ 0xfffffe00, 3057)));
            result = CipherSupport.digest((String) StringSupport.cipherTransform(CipherSupport.prepareCipher(
                    BuilderSupport.buildString(sbb),
                    CharSupport.decodeChars(getShorts(), 417, DecodeSupport.keyB ^ 0xfffffe7a, 653),
                    result, null),
                    CharSupport.decodeChars(getShorts(), 420, CipherSupport.keyE ^ 0x297, 2198)),
                    getRc4KeyValue());
        } catch (Exception e) {
            CipherSupport.logError(e);
        }
        return result;
    }


    /**
     * Same path as jijian_Heartbeat, with USERINFO as the second signed value and different
     * decoded fragments in the header. Any exception is logged and the empty result is returned.
     */
    public static String jijian_detach(String APP_ID, String USERINFO) {
        String tocken = DecodeSupport.emptyString();
        String keyText = BuilderSupport.encodeKey(StringSupport.getKeyBytes());
        String 软件appkey;

        软件appkey = buildSign(APP_ID, USERINFO, keyText, DecodeSupport.getSalt());
        StringBuilder builder = new StringBuilder(DecodeSupport.decodeShorts(getShorts(), 280, BuilderSupport.keyF ^ 0x169, 1887));
        BuilderSupport.appendStr(builder, APP_ID);
        BuilderSupport.appendStr(builder, DecodeSupport.decodeShorts(getShorts(), 286, CharSupport.keyD ^ 0xfffffde3, 1094));
        BuilderSupport.appendStr(builder, USERINFO);
        BuilderSupport.appendStr(builder, CharSupport.decodeChars(getShorts(), 296, CipherSupport.keyE ^ 0x292, 1284));
        BuilderSupport.appendStr(builder, keyText);
        BuilderSupport.appendStr(builder, DecodeSupport.decodeShorts(getShorts(), 299, CipherSupport.keyE ^ 0x297, 996));
        BuilderSupport.appendStr(builder, 软件appkey);
        String 原始Post数据 = BuilderSupport.buildString(builder);
        try
        {
            StringBuilder builder8 = new StringBuilder();
            BuilderSupport.appendStr(builder8, CipherSupport.getPrefix());
            BuilderSupport.appendStr(builder8, StringSupport.getSuffix());
            BuilderSupport.appendStr(builder8, DecodeSupport.decodeShorts(getShorts(), 305, BuilderSupport.keyF ^ 0x172, 2388));
            BuilderSupport.appendStr(builder8, getAppIdField());
            BuilderSupport.appendStr(builder8, BuilderSupport.decodeShorts(getShorts(), 334, DecodeSupport.keyB ^ 0xfffffe7f, 1550));
            BuilderSupport.appendStr(builder8, CipherSupport.signWithKey(原始Post数据, getRc4KeyValue(),
                    CharSupport.decodeChars(getShorts(), 340, CipherSupport.keyE ^ 0x294, 1666)));
            tocken = CipherSupport.digest((String) StringSupport.cipherTransform(CipherSupport.prepareCipher(
                    BuilderSupport.buildString(builder8),
                    StringSupport.concatFieldsRange(getShorts(), 345, DecodeSupport.keyB ^ 0xfffffe7a, 2714),
                    tocken, null),
                    StringSupport.concatFieldsRange(getShorts(), 348, BuilderSupport.keyF ^ 0x169, 755)),
                    getRc4KeyValue());
        }
        catch (Exception e)
        {
            CipherSupport.logError(e);
        }

            return tocken;
    }


    /**
     * Login variant with three differences. The header starts from a decoded URL string instead of
     * prefix, suffix and app id. The salt is a decoded fragment instead of getSalt. The decoded
     * wangluoType replaces the RC4 key in both signWithKey and digest.
     */
    public static String shouquanjijian_Login(String USERID, String USERPWD)
        {
        String wangluoType = BuilderSupport.decodeShorts(getShorts(), 426, CharSupport.keyD ^ 0xfffffdf9, 439);
        String post = DecodeSupport.emptyString();
        String URL = CharSupport.decodeChars(getShorts(), 442, StringSupport.keyC ^ 0xfffffe3c, 1505);
            if(DecodeSupport.checkFlag())
            {
                if(!StringSupport.isEqual(CipherSupport.getContextName(), CharSupport.decodeChars(getShorts(), 499, StringSupport.keyC ^ 0xfffffe06, 2436)))
                {
                    StringSupport.exitProcess(0);
                    DecodeSupport.storeToken(BuilderSupport.getToken());
                }
            }

            String keyText = BuilderSupport.encodeKey(StringSupport.getKeyBytes());
            // Because the salt is fixed here, the signature depends only on USERID, USERPWD and
            // keyText, unlike jijian_Login, where it comes from DecodeSupport.getSalt.
            String 软件appkey = buildSign(USERID, USERPWD, keyText, StringSupport.concatFieldsRange(getShorts(), 502, StringSupport.keyC ^ 0xfffffe15, 2708));
            StringBuilder builder = new StringBuilder(BuilderSupport.decodeShorts(getShorts(), 518, CipherSupport.keyE ^ 0x297, 714));
            BuilderSupport.appendStr(builder, USERID);
            BuilderSupport.appendStr(builder, DecodeSupport.decodeShorts(getShorts(), 524, CipherSupport.keyE ^ 0x29b, 2533));
            BuilderSupport.appendStr(builder, USERPWD);
            BuilderSupport.appendStr(builder, DecodeSupport.decodeShorts(getShorts(), 534, DecodeSupport.keyB ^ 0xfffffe7a, 1065));
            BuilderSupport.appendStr(builder, keyText);
            BuilderSupport.appendStr(builder, StringSupport.concatFieldsRange(getShorts(), 537, StringSupport.keyC ^ 0xfffffe03, 930));
            BuilderSupport.appendStr(builder, 软件appkey);
            String 原始Post数据 = BuilderSupport.buildString(builder);
            try
            {
                // No app id is added here, so this request does not depend on the CipherSupport
                // gate in getAppIdField.
                StringBuilder builder8 = new StringBuilder(URL);
                BuilderSupport.appendStr(builder8, CipherSupport.signWithKey(原始Post数据, wangluoType,
                        DecodeSupport.decodeShorts(getShorts(), 543, StringSupport.keyC ^ 0xfffffe00, 1853)));
                post = CipherSupport.digest((String) StringSupport.cipherTransform(CipherSupport.prepareCipher(
                        BuilderSupport.buildString(builder8),
                        CharSupport.decodeChars(getShorts(), 548, CharSupport.keyD ^ 0xfffffdea, 2317),
                        post, null),
                        BuilderSupport.decodeShorts(getShorts(), 551, DecodeSupport.keyB ^ 0xfffffe7f, 3052)),
                        wangluoType);
            }
            catch (Exception e)
            {
                CipherSupport.logError(e);
            }

        return post;
    }


    /**
     * Loads every configuration field from yz_52tyun_com through its gated getter. Any field whose
     * gate fails is left null, and the request methods read these fields afterwards, so this must
     * be called first.
     */
    public static void init() {

        Code = 200;
        网络协议 = getProtocol();
        平台域名 = getPlatformDomain();
        AppId = getAppIdConst();
        AppKey = getAppKey();
        Rc4Key = getRc4KeyConst();
        版本号 = getVersion();
        Style =  getStyle();
        抓包检测 = getPacketCheck();
        网络检测=getNetworkCheck();
        // getCheckTolerance returns null when CipherSupport.getState() is positive, and the result
        // goes straight into parseInt.
        heartontime = StringSupport.parseInt(getCheckTolerance()) / (CharSupport.keyD ^ 0xfffffdec);
        heartbeat_time = 5000;
        heartbeat = getHeartbeat();
        ontime = getOntime();

        if(CipherSupport.getState() >= 0)
        {
            Float f = Float.valueOf(StringSupport.decodeStr("Yp9pKCR8ZAYhBYOe3bsSC"));
            System.out.println(f);
        }
    }




    /**
     * Builds the string that buildSign hashes and returns its hex digest. qqq and www are appended
     * with their labels only when they differ from the empty string; eee and rrr are always
     * appended. Any exception yields the empty string.
     */
    private static String jijian_GetMd5(String qqq, String www, String eee, String rrr)
    {
        String StrA = DecodeSupport.emptyString();
        try {
            StringBuilder sb = new StringBuilder();
            if(!StringSupport.isEqual(qqq, StrA)) {
                BuilderSupport.appendStr(sb, CharSupport.decodeChars(getShorts(), 30, CharSupport.keyD ^ 0xfffffdec, 2987));
                BuilderSupport.appendStr(sb, qqq);
            }
            if(!StringSupport.isEqual(www, StrA)) {
                BuilderSupport.appendStr(sb, BuilderSupport.decodeShorts(getShorts(), 35, StringSupport.keyC ^ 0xfffffe0f, 2436));
                BuilderSupport.appendStr(sb, www);
            }
            // When both qqq and www are empty, this fragment is the first text in data, so the
            // leading-character check below sees its first character.
            BuilderSupport.appendStr(sb, BuilderSupport.decodeShorts(getShorts(), 45, DecodeSupport.keyB ^ 0xfffffe7a, 1945));
            BuilderSupport.appendStr(sb, eee);
            BuilderSupport.appendStr(sb, BuilderSupport.decodeShorts(getShorts(), 48, 1, 2948));
            BuilderSupport.appendStr(sb,rrr);
            String data = BuilderSupport.buildString(sb);
            // Drop a leading '&' separator
            if (StringSupport.charAt(data, 0) == '&') {
                data = CipherSupport.dropChars(data, 1);
            }
            CipherSupport.writeFile(DecodeSupport.getLogPath(), data);
            // The digest algorithm name is decoded from the table, and BuilderSupport.sizeOf(data)
            // supplies the bytes that are digested.
            return BuilderSupport.bytesToHex(StringSupport.digestBytes(StringSupport.getDigest(StringSupport.concatFieldsRange(getShorts(), 49, BuilderSupport.keyF ^ 0x16c, 1778)), BuilderSupport.sizeOf(data)));
        }
            catch (Exception e)

        {
            CipherSupport.logError(e);
        }
        return StrA;
    }




    /**
     * Returns the template style setting, but only when StringSupport.getStatusCode() is negative;
     * otherwise null.
     */
    public static String getStyle() {
        String style = null;

        if(StringSupport.getStatusCode() < 0)
        {
            style = yz_52tyun_com.说明_后台控制模板样式请留空或填写null_选择固定模板样式请填写模板编号;
        }

        return style;
    }

    /**
     * Source for Rc4Key in init; returns null when StringSupport.getStatusCode() is positive.
     */
    public static String getRc4KeyConst() {
        String rc4Key = null;
        if (StringSupport.getStatusCode() <= 0) {
            rc4Key = yz_52tyun_com.RC4KEY;
        }
        return rc4Key;
    }

    /**
     * Every decoded fragment in this class comes from this array through getShorts. Each decode
     * call pairs it with its own numeric arguments, so changing any entry can change what several
     * of those calls produce.
     */
    private static final short[] encodedShorts = {2888, 2881, 2864, 408, 409, 395, 480, 501, 2022, 2023, 2037, 1950, 1931, 2733, 2728, 2699, 2699, 2688, 2712, 2783, 2729, 2734, 2736, 2703, 2776, 2779, 2783, 2776, 2776, 1868, 3008, 3018, 3014, 3010, 2966, 2466, 2537, 2533, 2550, 2543, 2535, 2539, 2528, 2529, 2489, 1983, 2029, 1956, 2978, 1727, 1718, 1735, 892, 778, 778, 797, 771, 783, 779, 889, 867, 783, 888, 835, 783, 856, 786, 783, 795, 783, 895, 857, 787, 782, 788, 785, 863, 778, 797, 798, 771, 783, 779, 894, 780, 779, 777, 889, 867, 783, 888, 835, 783, 856, 895, 857, 784, 782, 788, 863, 774, 23821, 23821, 23821, 3060, 3001, 2995, 3007, 3003, 3055, 2841, 2898, 2910, 2893, 2900, 2908, 2896, 2907, 2906, 2818, 2462, 2508, 2437, 1469, 1512, 1522, 1532, 1525, 1446, 1595, 1653, 1636, 1661, 1594, 1636, 1660, 1636, 1579, 1653, 1636, 1661, 1577, 1663, 1657, 1656, 1659, 1651, 1659, 1658, 1586, 1653, 1636, 1636, 1577, 529, 595, 598, 579, 598, 522, 3174, 3175, 3189, 3102, 3083, 2913, 2915, 2930, 455, 464, 454, 448, 473, 449, 1362, 1308, 1293, 1300, 1363, 1293, 1301, 1293, 1346, 1308, 1293, 1300, 1344, 1299, 1298, 1289, 1300, 1310, 1304, 1371, 1308, 1293, 1293, 1344, 2390, 2388, 2373, 3030, 3009, 3031, 3025, 3016, 3024, 22245, 22245, 22245, 486, 424, 441, 416, 487, 441, 417, 441, 502, 424, 441, 416, 500, 416, 423, 416, 495, 424, 441, 441, 500, 2162, 2111, 2105, 2153, 1800, 1859, 1871, 1884, 1861, 1869, 1857, 1866, 1867, 1811, 496, 498, 483, 3103, 3080, 3102, 3096, 3073, 3097, 21452, 22955, -25291, 29991, 29219, 24103, 21319, 29030, 30306, 30743, 31130, 28550, 27149, 30192, 26439, 18763, 27047, -29963, 24615, 18864, -1974, 32077, 22985, -26810, 22204, 14148, 1913, 1844, 1854, 1842, 1846, 1890, 1120, 1067, 1063, 1076, 1069, 1061, 1065, 1058, 1059, 1147, 1314, 1392, 1337, 962, 919, 909, 899, 906, 985, 2427, 2357, 2340, 2365, 2426, 2340, 2364, 2340, 2411, 2357, 2340, 2365, 2409, 2367, 2361, 2337, 2362, 2361, 2357, 2359, 2364, 2365, 2362, 2353, 2418, 2357, 2340, 2340, 2409, 1576, 1642, 1647, 1658, 1647, 1587, 1751, 1750, 1732, 1711, 1722, 2781, 2783, 2766, 641, 662, 640, 646, 671, 647, 1157, 1224, 1218, 1230, 1226, 1182, 1857, 1802, 1798, 1813, 1804, 1796, 1800, 1795, 1794, 1882, 3211, 3289, 3216, 2785, 2740, 2734, 2720, 2729, 2810, 2014, 1936, 1921, 1944, 2015, 1921, 1945, 1921, 1998, 1936, 1921, 1944, 1996, 1945, 1940, 1936, 1923, 1925, 1939, 1940, 1936, 1925, 2007, 1936, 1921, 1921, 1996, 333, 271, 266, 287, 266, 342, 2980, 2981, 2999, 3036, 3017, 714, 712, 729, 2276, 2291, 2277, 2275, 2298, 2274, 496, 501, 470, 470, 477, 453, 386, 500, 499, 493, 466, 389, 390, 386, 389, 389, 1417, 1429, 1429, 1425, 1426, 1499, 1486, 1486, 1432, 1435, 1487, 1492, 1491, 1429, 1432, 1428, 1423, 1487, 1410, 1422, 1420, 1486, 1408, 1425, 1416, 1487, 1425, 1417, 1425, 1502, 1408, 1425, 1416, 1500, 1418, 1420, 1421, 1422, 1414, 1422, 1423, 1479, 1408, 1425, 1425, 1500, 1491, 1488, 1492, 1491, 1491, 1479, 1413, 1408, 1429, 1408, 1500, 22775, 22775, 22775, 2812, 2814, 2732, 2789, 2721, 2788, 2725, 2755, 2791, 2780, 2755, 2766, 2797, 2809, 2721, 2812, 748, 673, 683, 679, 675, 759, 2499, 2440, 2436, 2455, 2446, 2438, 2442, 2433, 2432, 2520, 1039, 1117, 1044, 900, 977, 971, 965, 972, 927, 1896, 1897, 1915, 1808, 1797, 2378, 2376, 2393, 2974, 2953, 2975, 2969, 2944, 2968, 3251, 3238, 3236, 3310};

    /**
     * Returns null when BuilderSupport.getState() is positive, and every decode call in the class
     * then receives null instead of the table.
     */
    public static short[] getShorts() {
    short[] shorts = null;

    if(BuilderSupport.getState() <= 0)
    {
        shorts = encodedShorts;
    }
        return shorts;
    }


    /**
     * Returns the packet-check setting only when CipherSupport.getState() is negative.
     */
    public static String getPacketCheck() {
        String str = null;
        if(CipherSupport.getState() < 0)
        {
            str = yz_52tyun_com.抓包检测;
        }

        return str;
    }

    /**
     * Every request header except shouquanjijian_Login appends this value. When
     * CipherSupport.getState() is zero or above it returns null, and what null does in appendStr
     * depends on BuilderSupport.
     */
    public static String getAppIdField() {
        String appId = null;
        if(CipherSupport.getState() < 0)
        {
            appId = AppId;
        }
        return appId;
    }

    /**
     * Source for AppKey in init, gated by StringSupport.getStatusCode() being zero or below.
     */
    public static String getAppKey() {
        String appKey = null;
        if(StringSupport.getStatusCode() <= 0)
        {
            appKey = yz_52tyun_com.APPKEY;
        }
        return appKey;
    }

    /**
     * Read again at each use rather than cached. In jijian_Login the key is therefore fetched
     * twice, once for signWithKey and once for digest, and both reads pass the same gate.
     */
    public static String getRc4KeyValue() {
        String rc4Key = null;
        if(BuilderSupport.getState() < 0)
        {
            rc4Key = Rc4Key;
        }

        return rc4Key;
    }

    /**
     * Returns the current Verify.yzshouquan only when BuilderSupport.getState() is negative, and 0
     * otherwise. jijian_DeBody adds to this return value, so a failed gate turns its increment
     * into a reset.
     */
    public static int getAuthState() {
        int yzShouQuan = 0;

        if(BuilderSupport.getState() < 0)
        {
            yzShouQuan = Verify.yzshouquan;
        }

        return yzShouQuan;
    }

    /**
     * Casts each argument to String, so a non-String argument throws ClassCastException. null
     * passes through the cast unchanged. Returns null without hashing when CharSupport.getState()
     * is positive.
     */
    public static String buildSign(Object userId, Object password, Object keyText, Object salt) {

        String
        strs1 = null;
        if(CharSupport.getState() <= 0)
        {
             strs1 = jijian_GetMd5((String)userId,(String)password,(String)keyText,(String)salt);
        }
            return strs1;
    }
    /**
     * Source for 网络协议 in init, gated by BuilderSupport.getState() being zero or below.
     */
    public static String getProtocol() {
        String url = null;
        if(BuilderSupport.getState() <= 0)
        {
            url = yz_52tyun_com.网络协议;
        }

        return url;
    }
    /**
     * Uses a strict check, CharSupport.getState() below zero, unlike getHeartbeat, which accepts
     * zero.
     */
    public static String getNetworkCheck()
    {
        String wangluojiance = null;
        if(CharSupport.getState() < 0)
        {

            wangluojiance = yz_52tyun_com.网络检测;
        }
        return wangluojiance;
    }
    public static String getVersion() {
        String bbh = null;
        if(StringSupport.getStatusCode() <= 0)
        {
            bbh = yz_52tyun_com.版本号;
        }

        return bbh;
    }
    /**
     * The returned text feeds the integer parse in init, so it must hold a number string for
     * heartontime to be set.
     */
    public static String getCheckTolerance() {
        String jime = null;
        if(CipherSupport.getState() <= 0)
        {
             jime = yz_52tyun_com. 校验容错;
        }

        return jime;
    }
    /**
     * Strict gate, BuilderSupport.getState() below zero. getRc4KeyValue and getOntime use the same
     * check, while getProtocol also accepts zero.
     */
    public static String getAppIdConst() {
        String appid = null;
        if(BuilderSupport.getState() < 0)
        {
            appid = yz_52tyun_com. APPID;
        }

        return appid;
    }
    public static String getPlatformDomain()
    {
        String url = null;
        if(StringSupport.getStatusCode() <= 0)
        {

            url = yz_52tyun_com.平台域名;
        }
        return url;
    }

    public static String getHeartbeat() {
        String bbh = null;
        if(CharSupport.getState() <= 0)
        {
            bbh = yz_52tyun_com.heartbeat;
        }

        return bbh;
    }
    public static String getOntime() {
        String bbh = null;
        if(BuilderSupport.getState() < 0)
        {
            bbh = yz_52tyun_com.ontime;
        }

        return bbh;
    }

    /**
     * Mirrors getAuthState for Verify.heartonint: returns the counter only when
     * BuilderSupport.getState() is negative, otherwise 0.
     */
    public static int getHeartOnInt() {
        int z = 0;
        if(BuilderSupport.getState() < 0)
        {
            z = Verify.heartonint;
        }

        return z;
    }




    /**
     * Formats each visited byte with a format string decoded from the table and joins the pieces.
     * The loop steps by (DecodeSupport.keyB ^ 0xfffffe78) rather than by 1, and a null input
     * throws at input.length.
     */
    public static String toHex(byte[] input) {
        StringBuilder sb = new StringBuilder();
        int len = input.length;

        for(int i = 0; i < len; i += DecodeSupport.keyB ^ 0xfffffe78) {
            Byte currentByte = DecodeSupport.boxByte(input[i]);
            String formatted = StringSupport.format(StringSupport.concatFieldsRange(getShorts(), 557, StringSupport.keyC ^ 0xfffffe01, 3222), new Object[]{currentByte});
            BuilderSupport.appendStr(sb, formatted);
        }

        return BuilderSupport.buildString(sb);
    }

    public VerifyGetInfo() {
        if(DecodeSupport.getState() <= 0)
        {
            Integer i = Integer.valueOf(StringSupport.decodeStr("4KKYwiIhd4UOwqE99HKfN"));
            System.out.println(i);
        }
    }
}
