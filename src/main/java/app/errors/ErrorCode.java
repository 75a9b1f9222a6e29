/*
 * Builds a fixed table of error entries, each made from a message string, a small number and a
 * category, and keeps one of them as the default. Every message comes from passing a literal
 * through UnityPlayerActivity.adjustValue and then EventListener.resolve at run time. The
 * constructor adds 100000 to the number before handing all three values to ErrorBase, and toString
 * prints the stored code between a resolved prefix and a short suffix. All entries are created by
 * the static initializer, which Java runs once, when the class is first initialized.
 */
package app.errors;

import com.unity3d.player.UnityPlayerActivity;

/**
 * Because the class is final, subclasses cannot change the 100000 offset added in the constructor
 * or the toString format. Entries reach ErrorBase through that constructor, except the last one in
 * the static block, which is built as a plain ErrorBase.
 */
public final class ErrorCode extends ErrorBase {
    /**
     * This is the only reference the class keeps to any entry it creates: the entry numbered 4059
     * in the table, which the constructor turns into 104059 with the feature category. As a static
     * final field it must be assigned exactly once inside the static block. Any code that reads it
     * during class initialization, before that assignment runs, sees null.
     */
    public static final ErrorCode DEFAULT_ERROR;

    static {
        // Each category constant is read once into a local and reused for every entry that
        // follows. A local stays in scope to the end of the block, so later groups, such as the
        // 4000s and 8000s, keep using general without reading it again.
        ErrorCategory general = ErrorCategory.GENERAL;
        // Each statement builds an entry and drops the reference, so this class stores none of
        // them. Whether an entry can be found later depends entirely on what the ErrorBase
        // constructor does with it. Numbers are written here before the offset is added: 22
        // reaches ErrorBase as 100022, and 50 as 100050.
        new ErrorCode(EventListener.resolve(UnityPlayerActivity.adjustValue("02370E0931780A1F120C090C335C3227125A624E")), 22, general);
        new ErrorCode(EventListener.resolve(UnityPlayerActivity.adjustValue("02370E0931781F100310040B3A1B53350F3A7D5174")), 23, general);
        new ErrorCode(EventListener.resolve(UnityPlayerActivity.adjustValue("02370E0931780A1F120C090C335C2B39105A")), 49, general);
        new ErrorCode(EventListener.resolve(UnityPlayerActivity.adjustValue("02370E0931781F100310040B3A1B532C11387D")), 50, general);

        // The config local serves 1009 and 1013 here, and again the 7009 to 7017 block further
        // down. Every entry in that later block uses config.
        ErrorCategory config = ErrorCategory.CONFIG;
        new ErrorCode(EventListener.resolve(UnityPlayerActivity.adjustValue("0A240F12262A5A0A0F14050C740F160529113D033F7C0D1F0806172255080A08185E332A344D393B2A35773E0C3E643B03372C230F3A267B3921220B246E")), 1009, config);
        new ErrorCode(EventListener.resolve(UnityPlayerActivity.adjustValue("0A240F12262A5A0A0F14050C74191D0035002A4033380604110D06295505164D191B2B2A2B083574")), 1013, config);

        // The auth local covers 2013 to 2016 and is reused later for 2019 to 2021 and for 5046 to
        // 5050. An entry's category is set only by the third argument, not by which group it sits
        // in.
        ErrorCategory auth = ErrorCategory.AUTH;
        // The same argument literal is used for 2013, 2019, 2020 and 2021. These four entries
        // therefore share message text and differ only in number, and editing one literal leaves
        // the other three unchanged.
        new ErrorCode(EventListener.resolve(UnityPlayerActivity.adjustValue("132D1946362B1F0C401604073A081A0025542401297C0D051144143F00020143")), 2013, auth);
        new ErrorCode(EventListener.resolve(UnityPlayerActivity.adjustValue("132D1946E6C8E7D497194B9DBA92CFB5C33309D196BF0DE69016203611FAC252DC0D45B268CE063136C5B0BD1F34920A1524687F8B1A2CB8FC4034D33E0FD46472DCFB460F9435C67F7A4955F66848")), 2014, auth);
        // Although it sits among the auth entries, 2015 is given the general category.
        new ErrorCode(EventListener.resolve(UnityPlayerActivity.adjustValue("132D1946362B1F0C403624422013181132541E33167C1619001652240C1C004D020D7D2C2E0E3E282E35343E4A")), 2015, general);
        new ErrorCode(EventListener.resolve(UnityPlayerActivity.adjustValue("132D1946362B1F0C403624422013181132541E33167C161900165239064C0C031D1F312C2443")), 2016, auth);

        // The internal local is introduced for 2017 and reused for scattered entries later, for
        // example 5005, 5006, 5017 to 5019, 7001, 8005 and 8011.
        ErrorCategory internal = ErrorCategory.INTERNAL;
        new ErrorCode(EventListener.resolve(UnityPlayerActivity.adjustValue("02370E09317819110D12150C3D1F1200351A34402D3517024509173D1709171E03172D653308232C353332")), 2017, internal);

        // The request local is introduced for 2018 and becomes the most common category in the
        // 5000s, starting at 5000.
        ErrorCategory request = ErrorCategory.REQUEST;
        new ErrorCode(EventListener.resolve(UnityPlayerActivity.adjustValue("173719102A370F0D401C120730191D0035153F137A3D110F450A1D7019030B0A0E0C7D332101383E")), 2018, request);

        // These three entries repeat the argument used for 2013 and keep the auth category. After
        // the offset they become 102019, 102020 and 102021.
        new ErrorCode(EventListener.resolve(UnityPlayerActivity.adjustValue("132D1946362B1F0C401604073A081A0025542401297C0D051144143F00020143")), 2019, auth);
        new ErrorCode(EventListener.resolve(UnityPlayerActivity.adjustValue("132D1946362B1F0C401604073A081A0025542401297C0D051144143F00020143")), 2020, auth);
        new ErrorCode(EventListener.resolve(UnityPlayerActivity.adjustValue("132D1946362B1F0C401604073A081A0025542401297C0D051144143F00020143")), 2021, auth);

        // The numbers jump to the 4000s here with no new category local. 4005, 4006, 4024 and 4025
        // therefore use the general value read at the top of the block.
        new ErrorCode(EventListener.resolve(UnityPlayerActivity.adjustValue("022B080F37215A100F0B4010311F1C13321D29053E72")), 4005, general);
        new ErrorCode(EventListener.resolve(UnityPlayerActivity.adjustValue("022B080F37215A0B131A04423D12101B2E0636032E7C0604110D0629550D1019031B3331290E302E353F396A003A303F5B3330301E71")), 4006, general);
        new ErrorCode(EventListener.resolve(UnityPlayerActivity.adjustValue("04370516373D025E322C21423F190A542F1127403433174A030B073E1142")), 4024, general);
        new ErrorCode(EventListener.resolve(UnityPlayerActivity.adjustValue("022B080F37215A17135F120722131811385A")), 4025, general);

        // The feature local covers most entries from 4028 to 4064. Entries 4031, 4032, 4033, 4041,
        // 4054 and 4055 are mixed in with the general category instead.
        ErrorCategory feature = ErrorCategory.FEATURE;
        new ErrorCode(EventListener.resolve(UnityPlayerActivity.adjustValue("02370E0931780A1F120C090C335C321A251732132E7C000204081E351B0B0043")), 4028, feature);
        new ErrorCode(EventListener.resolve(UnityPlayerActivity.adjustValue("062B0505222B0E5E0317010E38191D1339543A137A320C1E45051133101C110C0912386B")), 4029, feature);
        new ErrorCode(EventListener.resolve(UnityPlayerActivity.adjustValue("1F6B49567A78191B120B09043D1F120039077301283943070C1701391B0B450B19113065250325332829772B112F2C70")), 4030, feature);
        new ErrorCode(EventListener.resolve(UnityPlayerActivity.adjustValue("04370516373D025E253C23423F190A542F1127403433174A030B073E1142")), 4031, general);
        new ErrorCode(EventListener.resolve(UnityPlayerActivity.adjustValue("0E2B0A072F311E5E2D2C2C42000E060728540014352E064A030B073E1142")), 4032, general);
        new ErrorCode(EventListener.resolve(UnityPlayerActivity.adjustValue("022B080F37215A130918120320151C1A7C1D20403433174A04081E3F02090143")), 4033, general);
        new ErrorCode(EventListener.resolve(UnityPlayerActivity.adjustValue("0124151413341B07402C1410311D1E1D3213730B3F2543180015073506184504185E342B360C3D33387E")), 4034, feature);
        new ErrorCode(EventListener.resolve(UnityPlayerActivity.adjustValue("102C18033531141B4014051B740E1605291120147A35104A0C0A043119050143")), 4035, feature);
        new ErrorCode(EventListener.resolve(UnityPlayerActivity.adjustValue("102C18033531141B401B05143D1F1654280D23057A380C0F16441C3F014C080C1F1D35653405302E7C39396A1033217E10223060093A332E2A333A50")), 4036, feature);
        new ErrorCode(EventListener.resolve(UnityPlayerActivity.adjustValue("02370E0931781C0C0F1240353D181602351A36401934020609011C37104C2C030D117D202E092135353E2364")), 4037, feature);
        new ErrorCode(EventListener.resolve(UnityPlayerActivity.adjustValue("102C18033531141B401A0E163D080A543D0127087A38021E0444143F070104194B1733332101383E7C7D7728053F643A1E313D390B3A6C")), 4038, feature);
        new ErrorCode(EventListener.resolve(UnityPlayerActivity.adjustValue("102C18033531141B401A0E163D080A543D0127087A38021E0444143F070104194B1733332101383E7C7D7728053F643D1F2A002455")), 4039, feature);
        new ErrorCode(EventListener.resolve(UnityPlayerActivity.adjustValue("0124151433341B07402C1410311D1E1D3213732D353806064523003F001C45260E077D202E19382E2570363F1033643A1A332860123121342133270D3525383975")), 4040, feature);
        new ErrorCode(EventListener.resolve(UnityPlayerActivity.adjustValue("0E2B080331361B12401A12103B0E53122E1B3E401C3D0A1815081329552F0D0C0712382B270871133236386A0135202E142E273455")), 4041, general);
        new ErrorCode(EventListener.resolve(UnityPlayerActivity.adjustValue("102C18033531141B401C08033810161A3B117313333B0D0B111100355505164D0A1231653A0823352F7E")), 4042, feature);
        new ErrorCode(EventListener.resolve(UnityPlayerActivity.adjustValue("122B17082C2F145E050D120D265C1506331973263B35111A09050B7036040401071B3322254D18343A3F772F0A3F343112293D6E")), 4043, feature);
        new ErrorCode(EventListener.resolve(UnityPlayerActivity.adjustValue("0124151433341B07401C08033810161A3B117309297C0A0413051E391142")), 4044, feature);
        new ErrorCode(EventListener.resolve(UnityPlayerActivity.adjustValue("0124151433341B0740130901311200117C1721053B280A050B44172207031743")), 4045, feature);
        new ErrorCode(EventListener.resolve(UnityPlayerActivity.adjustValue("0124151433341B07400C151224130100391073163F2E10030A0A523D1C1F080C1F1D356B")), 4046, feature);
        new ErrorCode(EventListener.resolve(UnityPlayerActivity.adjustValue("0124151433341B07401E1012741F1606281D3509393D170F450C13231D4C0B021F5E3B2A35033574")), 4047, feature);
        new ErrorCode(EventListener.resolve(UnityPlayerActivity.adjustValue("0124151433341B074012010E321301193910733416103544")), 4048, feature);
        new ErrorCode(EventListener.resolve(UnityPlayerActivity.adjustValue("0124151433341B0740190503200901117C1A3C147A3D150B0C08133219094B")), 4049, feature);
        new ErrorCode(EventListener.resolve(UnityPlayerActivity.adjustValue("0124151433341B0740130503271953023D1826057A2E061B100D00351142")), 4050, feature);
        new ErrorCode(EventListener.resolve(UnityPlayerActivity.adjustValue("0124151433341B0740160E1435101A107C1F3619333843090D01113B06190843")), 4051, feature);
        new ErrorCode(EventListener.resolve(UnityPlayerActivity.adjustValue("0124151433341B07401D0106741016152F1173132E2E021E00030B7E")), 4052, feature);
        new ErrorCode(EventListener.resolve(UnityPlayerActivity.adjustValue("0124151433341B0740160E1435101A107C2703237A2A0618160D1D3E5B")), 4053, feature);
        new ErrorCode(EventListener.resolve(UnityPlayerActivity.adjustValue("0E2B0A072F311E5E091B050C2015070D7C07271233320444")), 4054, general);
        new ErrorCode(EventListener.resolve(UnityPlayerActivity.adjustValue("022B080F37215A1F150B0842261D07117C183A0D3328431E170D022010084B")), 4055, general);
        new ErrorCode(EventListener.resolve(UnityPlayerActivity.adjustValue("26350C462A3C5A11125F0112245C05112E073A0F347C0A19450D1C2614000C0945")), 4056, feature);
        new ErrorCode(EventListener.resolve(UnityPlayerActivity.adjustValue("26350C462B351B1D401613423A1307543A1B260E3E72")), 4057, feature);
        new ErrorCode(EventListener.resolve(UnityPlayerActivity.adjustValue("0E2B0A072F311E5E010F10423D18161A281D271974")), 4058, feature);
        // The default is created in sequence with its neighbours, so 4058 exists before it and
        // 4060 after it. The field receives the new ErrorCode itself, whose code is 4059 + 100000
        // = 104059.
        DEFAULT_ERROR = new ErrorCode(EventListener.resolve(UnityPlayerActivity.adjustValue("06350C460A3C5A2D09180E0B3A1B53123D1D3F053E72")), 4059, feature);
        new ErrorCode(EventListener.resolve(UnityPlayerActivity.adjustValue("06350C460A3C5A280113090635081A1B325435013330060E4B")), 4060, feature);
        new ErrorCode(EventListener.resolve(UnityPlayerActivity.adjustValue("06350C460A3C5A2D09180E07265C1A077C1D3D163B300A0E4B")), 4061, feature);
        new ErrorCode(EventListener.resolve(UnityPlayerActivity.adjustValue("06350C460A3C5A100F0B4012310E1E1D2800360474")), 4062, feature);
        new ErrorCode(EventListener.resolve(UnityPlayerActivity.adjustValue("23200A0F203D5A0A0F14050C740C12062F1D3D077A3A0203090116")), 4063, feature);
        new ErrorCode(EventListener.resolve(UnityPlayerActivity.adjustValue("23200A0F203D5A0A0F14050C741D060034113D14333F021E0C0B1C70130D0C010E1A")), 4064, feature);

        // The 5000s run from 5000 to 5061 with gaps. No entry is created for numbers such as 5011,
        // 5013, 5014, 5016, 5024, 5025, 5030, 5037 or 5051, so anything that depends on those
        // numbers finds nothing in this table.
        new ErrorCode(EventListener.resolve(UnityPlayerActivity.adjustValue("1236191463350F0D145F0C0D33151D543D1332093472")), 5000, request);
        new ErrorCode(EventListener.resolve(UnityPlayerActivity.adjustValue("092008002F31025E293B40013B13181D39543A043F321703111D5238141F4508130E343725097F")), 5001, request);
        new ErrorCode(EventListener.resolve(UnityPlayerActivity.adjustValue("092008002F31025E293B40013B13181D39543A137A3E0F0B0B0F5C")), 5002, request);
        new ErrorCode(EventListener.resolve(UnityPlayerActivity.adjustValue("14201F13313D5A30050B060E3D04533D1854300F35370A0F450D0170170004030050")), 5003, request);
        new ErrorCode(EventListener.resolve(UnityPlayerActivity.adjustValue("092008002F31025E291B40213B13181D39543A137A38061C0C071770170310030F527D242E0971393D3E77240B2F643C1E673C331E3B623D20326E0B3225246D32331C180C140A17")), 5004, request);
        new ErrorCode(EventListener.resolve(UnityPlayerActivity.adjustValue("122B17082C2F145E050D120D265C101B3119260E333F021E0C0A1570020511054B1F283128083F2E3533363E0D342A7E162627211C3A3075")), 5005, internal);
        new ErrorCode(EventListener.resolve(UnityPlayerActivity.adjustValue("02370E09317819110D12150C3D1F1200351A34402D351702450507241D090B19021D3C3129023F7A3131392B033E3670")), 5006, internal);
        new ErrorCode(EventListener.resolve(UnityPlayerActivity.adjustValue("02281D0F2F78150C400F0111270B1C0638543A137A350D090A16003516184B")), 5007, request);
        new ErrorCode(EventListener.resolve(UnityPlayerActivity.adjustValue("17240F153437081A4017011174121C007C163605347C100F114A")), 5008, request);

        // The storage local is used for only two entries, 5009 and 5015.
        ErrorCategory storage = ErrorCategory.STORAGE;
        new ErrorCode(EventListener.resolve(UnityPlayerActivity.adjustValue("141633463737111B0E5F0911741E1F15321F7D")), 5009, storage);
        // 5010 and 5012 sit under the storage header but are given the request category.
        new ErrorCode(EventListener.resolve(UnityPlayerActivity.adjustValue("141633463737111B0E5F091174121C007C152013353F0A0B11011670020511054B1F7D0B251937363528773F173E3670")), 5010, request);
        new ErrorCode(EventListener.resolve(UnityPlayerActivity.adjustValue("173713002A341F5E272A2926741500543E18320E3172")), 5012, request);
        new ErrorCode(EventListener.resolve(UnityPlayerActivity.adjustValue("141633463737111B0E5F090C221D1F1D385A")), 5015, storage);
        new ErrorCode(EventListener.resolve(UnityPlayerActivity.adjustValue("02370E09317819110D12150C3D1F1200351A34402D35170245101A35550D060E040B3331600030343D3732384A")), 5017, internal);
        new ErrorCode(EventListener.resolve(UnityPlayerActivity.adjustValue("14163346362B1F0C401E13113B1F1A15281D3C0E7A3A02030901167E")), 5018, internal);
        new ErrorCode(EventListener.resolve(UnityPlayerActivity.adjustValue("14163346362B1F0C401B0911350F001B3F1D321433330D4A03051B3C10084B")), 5019, internal);
        new ErrorCode(EventListener.resolve(UnityPlayerActivity.adjustValue("0A012446362B1F0C401E15163C191D003517321433330D4A01050631551A001F02183426211938353270312B0D37213A55")), 5020, request);
        new ErrorCode(EventListener.resolve(UnityPlayerActivity.adjustValue("0A012446273D0C17031A400337081A023D003A0F347C000200071970130D0C010E1A73")), 5021, request);
        new ErrorCode(EventListener.resolve(UnityPlayerActivity.adjustValue("0A012446362B1F0C401E15163C191D003517321433330D4A01050631550D061902113365291E7133322636260D3F6A")), 5022, request);
        new ErrorCode(EventListener.resolve(UnityPlayerActivity.adjustValue("04111505283D0E5E041A03102D0C071D331A73063B350F0F014A")), 5023, request);
        new ErrorCode(EventListener.resolve(UnityPlayerActivity.adjustValue("02370E093178190C051E140B3A1B5337081D300B3F284309171D02241A4C0602050A383D3443")), 5026, request);
        new ErrorCode(EventListener.resolve(UnityPlayerActivity.adjustValue("0A0124462037140A12100C0E310E531B2E542701283B061E45343B1E5505164D09123C2B2B43")), 5027, request);
        new ErrorCode(EventListener.resolve(UnityPlayerActivity.adjustValue("0A0124462037140A12100C0E310E5315321073143B2E040F114422193B4C080418133C3123057F")), 5028, request);
        new ErrorCode(EventListener.resolve(UnityPlayerActivity.adjustValue("0A0124462037140A12100C0E310E53012F1121401318431E0A0F173E5503174D282A34262B08257A352377240B2F643A1E243B390B2B273F6F2F3C5E372524243D3E1C1256")), 5029, request);
        new ErrorCode(EventListener.resolve(UnityPlayerActivity.adjustValue("0A0124462037140A12100C0E310E531529003B0534280A0904101B3F1B4C010C1F1F7D2C334D38342A313B230075")), 5031, request);
        new ErrorCode(EventListener.resolve(UnityPlayerActivity.adjustValue("1236191463390F0A081A0E163D1F1200351B3D403E3D170B45001D35064C0B021F5E3024340E397A393E2323102264371F222734122B3B75")), 5032, request);
        new ErrorCode(EventListener.resolve(UnityPlayerActivity.adjustValue("022B080F37215A0B131A04423D12101B2E0636032E7C16190016523100180D08050A3426211938353270332B103A642A02372C6E")), 5033, general);
        new ErrorCode(EventListener.resolve(UnityPlayerActivity.adjustValue("14163346362B1F0C401E13113B1F1A15281D3C0E7A3A0203090116701709060C1E0D38653405347A3F25243E0B36212C5B2E3A601530367B2E60231B2C22333F75")), 5034, request);
        new ErrorCode(EventListener.resolve(UnityPlayerActivity.adjustValue("14163346362B1F0C401E13113B1F1A15281D3C0E7A3A0203090116701709060C1E0D38653405347A3F25243E0B36212C5B2E3A601A7F24343D2D2B0C612D332039320B58")), 5035, request);
        new ErrorCode(EventListener.resolve(UnityPlayerActivity.adjustValue("14163346362B1F0C401E13113B1F1A15281D3C0E7A3A0203090116701709060C1E0D38653405347A283F3C2F0A7B2D3A1E293D291D3627286F216E1A282630282932170258101B0319030857")), 5036, request);
        new ErrorCode(EventListener.resolve(UnityPlayerActivity.adjustValue("092A0846333D0813090B1407305C071B7C0724092E3F0B4A110B52241D09451F0E0F28203319343E7C25242F167B342C1421202C1E71")), 5038, request);
        new ErrorCode(EventListener.resolve(UnityPlayerActivity.adjustValue("02370E09317819110D12150C3D1F1200351A34402D35170245101A3555010000091B2F362804217A3131392B033E3670")), 5039, internal);
        // The literal passed here for 5040 appears again for 5046, and the same holds for the next
        // four entries. 5042 to 5045 are each paired with 5047 to 5050. Each message text exists
        // twice, once with request and once with auth.
        new ErrorCode(EventListener.resolve(UnityPlayerActivity.adjustValue("092A5C032D2C130A195F01112713101D3D003A0F347C110F060B0034550A0A18051A7D232F1F712E3435773F173E3670")), 5040, request);
        new ErrorCode(EventListener.resolve(UnityPlayerActivity.adjustValue("132D19460E0B365E150C051074080A0439543A137A350D090A16003516184B")), 5041, general);
        new ErrorCode(EventListener.resolve(UnityPlayerActivity.adjustValue("1236187B8456930C4FFB39A11794BFA5856F76A014C3F3E7A0B27153D9E0093A63DDBF6AFFAFC68B327BB109526BAA519A9EC0875161FF")), 5042, request);
        new ErrorCode(EventListener.resolve(UnityPlayerActivity.adjustValue("12361910D1F86EBBC52532A626F65E2AF8E1D2622BEC9A2E63B7804D58B3C1F18164E0F227935DEF4E772CBF709C8C5ADCBF0DC788014B070738E2BF8C37338BA951302C4906E8B14007")), 5043, request);
        new ErrorCode(EventListener.resolve(UnityPlayerActivity.adjustValue("12361914633D140A090B1942350F001B3F1D321433330D4A1701113F07084504185E3920210E25332A31232F0075")), 5044, request);
        new ErrorCode(EventListener.resolve(UnityPlayerActivity.adjustValue("1236191528858C337942340E0D1D21D85BB0B52764DE7BBF082B2AAEE35CB4575EC90FB80044C9FF383341964A5FE167B5E1D7BED3EB19833C6878D35AF1864C03EA70DB3825F852")), 5045, request);
        // These five entries reuse the literals of 5040 and 5042 to 5045 but take the auth
        // category. If one of those messages is edited, the matching entry in the other group
        // keeps the old text unless it is changed as well.
        new ErrorCode(EventListener.resolve(UnityPlayerActivity.adjustValue("092A5C032D2C130A195F01112713101D3D003A0F347C110F060B0034550A0A18051A7D232F1F712E3435773F173E3670")), 5046, auth);
        new ErrorCode(EventListener.resolve(UnityPlayerActivity.adjustValue("1236187B8456930C4FFB39A11794BFA5856F76A014C3F3E7A0B27153D9E0093A63DDBF6AFFAFC68B327BB109526BAA519A9EC0875161FF")), 5047, auth);
        new ErrorCode(EventListener.resolve(UnityPlayerActivity.adjustValue("12361910D1F86EBBC52532A626F65E2AF8E1D2622BEC9A2E63B7804D58B3C1F18164E0F227935DEF4E772CBF709C8C5ADCBF0DC788014B070738E2BF8C37338BA951302C4906E8B14007")), 5048, auth);
        new ErrorCode(EventListener.resolve(UnityPlayerActivity.adjustValue("12361914633D140A090B1942350F001B3F1D321433330D4A1701113F07084504185E3920210E25332A31232F0075")), 5049, auth);
        new ErrorCode(EventListener.resolve(UnityPlayerActivity.adjustValue("1236191528858C337942340E0D1D21D85BB0B52764DE7BBF082B2AAEE35CB4575EC90FB80044C9FF383341964A5FE167B5E1D7BED3EB19833C6878D35AF1864C03EA70DB3825F852")), 5050, auth);
        new ErrorCode(EventListener.resolve(UnityPlayerActivity.adjustValue("122B191E333D190A051B4010310F0618285425013635070B110D1C37552200190D12343D6024157A3F3F38210D3E3770")), 5052, internal);
        new ErrorCode(EventListener.resolve(UnityPlayerActivity.adjustValue("132D19462E3902170D0A0D423A091E163906730F3C7C070F130D1135064C0D0C185E3F202503712839313422013F6438143569341336317B3A332B0C6F")), 5053, internal);
        new ErrorCode(EventListener.resolve(UnityPlayerActivity.adjustValue("022B080F37215A1D0111400D3A100A543E1173152939074A120D0638550D45190E0D2965351E34287C3134290B2E2A2A55")), 5054, request);
        new ErrorCode(EventListener.resolve(UnityPlayerActivity.adjustValue("023D1F03332C13110E5F050C3713061A281121053E7C150B090D163101050B0A4B303831260138227C19136A07342B3512223A6E")), 5055, internal);
        new ErrorCode(EventListener.resolve(UnityPlayerActivity.adjustValue("0A2C1B14222C13110E5F1511310E1715281573123F2D160317010170100511050E0C7D31211F363F28703A2B172F212C5B33262B1E3162343D602B10352922347B3E1D131609171A0248")), 5056, request);
        new ErrorCode(EventListener.resolve(UnityPlayerActivity.adjustValue("0A012446222D0E160511140B371D071D331A73043B28024A081101245504041B0E5E3F2A3405712E3D22302F107B2D3A1E293D290F26623A21246E1B39303F3F3A2310191653")), 5057, request);
        new ErrorCode(EventListener.resolve(UnityPlayerActivity.adjustValue("0A0124462636121F0E1C0506740C1A1A7C123C12373D174A15050023104C030C021228372543")), 5058, request);
        new ErrorCode(EventListener.resolve(UnityPlayerActivity.adjustValue("0A1630462034131B0E0B400C3B085307251A300828330D031F0116700103451F0E133231254D2533313579")), 5059, general);
        new ErrorCode(EventListener.resolve(UnityPlayerActivity.adjustValue("242A121231371612050D400B3A08161A381137402E3D110D0010523911090B19020A2465240234293277236A093A303D13672C2E0F3636226F292A1B2F343F392279")), 5060, request);
        new ErrorCode(EventListener.resolve(UnityPlayerActivity.adjustValue("0A0124463331145E081E13423104031D2E11374E")), 5061, request);
        new ErrorCode(EventListener.resolve(UnityPlayerActivity.adjustValue("0A0124463331145E030D050320151C1A7C1032143F7C0A19450D1C700104004D0D0B293032087F")), 5062, request);
        // 6032 is the only entry in the 6000s and uses general.
        new ErrorCode(EventListener.resolve(UnityPlayerActivity.adjustValue("092A124B313D0A120106010038195319390720013D3943040A0A5F22101C090C121F3F29254D181E7C39246A0B2E307E142169321A31253E61")), 6032, general);

        // The 7000s start with general and internal entries and then switch to config from 7009 to
        // 7017.
        new ErrorCode(EventListener.resolve(UnityPlayerActivity.adjustValue("0E2B0A072F311E5E0B1A19423104101C3D1A34057A1B3623214A")), 7000, general);
        new ErrorCode(EventListener.resolve(UnityPlayerActivity.adjustValue("02370E09317819110D12150C3D1F1200351A34402D351702450F172955091D0E031F3322254D223F2E263E2901")), 7001, internal);
        new ErrorCode(EventListener.resolve(UnityPlayerActivity.adjustValue("0E21190837310E0740160E423714121830113D073F7C070500171C77014C080C1F1D3565240827333F357723003E2A2A123330")), 7002, general);
        new ErrorCode(EventListener.resolve(UnityPlayerActivity.adjustValue("02370E093178081B140A120C3118531625543805237C0612060C133E1209451E0E0C2B2C2308")), 7003, general);
        new ErrorCode(EventListener.resolve(UnityPlayerActivity.adjustValue("15200D13262B0E5E121A0A07370816107C162A4031391A4A001C1138140202084B0D38373604323F")), 7004, general);
        new ErrorCode(EventListener.resolve(UnityPlayerActivity.adjustValue("0E2B080331361B12401A12103B0E531132173C153428061800005234001E0C030C5E3620394D34223F383624033E")), 7005, internal);
        new ErrorCode(EventListener.resolve(UnityPlayerActivity.adjustValue("15200D13262B0E5E061E090E311853023D183A043B280A050B44162507050B0A4B15383C600829393431392D01")), 7006, general);
        new ErrorCode(EventListener.resolve(UnityPlayerActivity.adjustValue("15200D13262B0E5E021301013F101A072811374038254301001D52350D0F0D0C051938653308232C353332")), 7007, general);
        new ErrorCode(EventListener.resolve(UnityPlayerActivity.adjustValue("15200D13262B0E5E0310150E305C1D1B285431057A3806090A001734550E1C4D001B2465251532323D3E302F4428212C0D2E2A25")), 7008, general);
        new ErrorCode(EventListener.resolve(UnityPlayerActivity.adjustValue("102C18033531141B4014051B74190B1734153D073F7C0604110D0629550D1019031B3331290E302E353F396A17382C3B1622693515342C34382E60")), 7009, config);
        new ErrorCode(EventListener.resolve(UnityPlayerActivity.adjustValue("102C18033531141B4014051B74190B1734153D073F7C0A1916111722550804190A5E2D24321E347A392225251675")), 7010, config);
        new ErrorCode(EventListener.resolve(UnityPlayerActivity.adjustValue("102C18033531141B4014051B74190B1734153D073F7C0A0E000A063901154500020D3024340E397A3E35233D013E2A7E10223060093A332E2A333A5E2521222C7B36171258101F1D0F03080D1018111F")), 7011, config);
        new ErrorCode(EventListener.resolve(UnityPlayerActivity.adjustValue("102C18033531141B4014051B74190B1734153D073F7C0A0E000A063901154500020D3024340E397A3E35233D013E2A7E10223060093A332E2A333A5E2521222C7B3617125818101A121203591E0600196E05002E00")), 7012, config);
        new ErrorCode(EventListener.resolve(UnityPlayerActivity.adjustValue("102C18033531141B4014051B74190B1734153D073F7C202E28443B1455010C1E061F2926284D333F2827322F0A7B2F3B02673B250A2A27283B602A1F3521762C353359060A18080714130959121207052B1315350A3201")), 7013, config);
        new ErrorCode(EventListener.resolve(UnityPlayerActivity.adjustValue("102C18033531141B4014051B74190B1734153D073F7C000204081E351B0B004D18173A2B2119242839703E39443A28325B3D2C32142C6C")), 7014, config);
        new ErrorCode(EventListener.resolve(UnityPlayerActivity.adjustValue("102C18033531141B4014051B74190B1734153D073F7C070B1105523D1C1F160405197D0115241574")), 7015, config);
        new ErrorCode(EventListener.resolve(UnityPlayerActivity.adjustValue("102C18033531141B4014051B740E1605291120147A1F2727452D36701C02130C0717396B")), 7016, config);
        new ErrorCode(EventListener.resolve(UnityPlayerActivity.adjustValue("102C18033531141B4014051B74190B1734153D073F7C02040144173E010511144B1F2831284D353B2831770E3112007E162E3A2D1A2B213361")), 7017, config);

        // The 8000s run from 8000 to 8014, all general except 8005 and 8011, which use internal.
        new ErrorCode(EventListener.resolve(UnityPlayerActivity.adjustValue("02370E0931781F10030D191220151D137C1032143B7C1403110C5233071515190E0673")), 8000, general);
        new ErrorCode(EventListener.resolve(UnityPlayerActivity.adjustValue("02370E0931781E1B030D191220151D137C1032143B7C1403110C5233071515190E0673")), 8001, general);
        new ErrorCode(EventListener.resolve(UnityPlayerActivity.adjustValue("02370E09317819110D0F15163D121454113510402D351702450700290518001545")), 8002, general);
        new ErrorCode(EventListener.resolve(UnityPlayerActivity.adjustValue("02370E0931780C1B1216061B3D12145411351040352E43190C031C31011917084B093431284D32282520232F1C75")), 8003, general);
        new ErrorCode(EventListener.resolve(UnityPlayerActivity.adjustValue("02370E093178190C051E140B3A1B53172E0D23143F2443090C141A35074C0A1F4B331C06600E3E3428352F3E4A")), 8004, general);
        new ErrorCode(EventListener.resolve(UnityPlayerActivity.adjustValue("02370E0931781B1D031A13113D121454381527017A310C0E00085234101A0C0E0E50")), 8005, internal);
        new ErrorCode(EventListener.resolve(UnityPlayerActivity.adjustValue("032408076335151A05134006310A1A17395427192A3943040A1052361A190B0945")), 8006, general);
        new ErrorCode(EventListener.resolve(UnityPlayerActivity.adjustValue("04370516373D025E0B1A194227190754321B27402929131A0A1606351142")), 8007, general);
        new ErrorCode(EventListener.resolve(UnityPlayerActivity.adjustValue("0E2B0F13253E131D091A0E16740C011D2A1D3F053D39104A030B0070161E1C1D1F1B25652F1D34283D243E250A75")), 8008, general);
        new ErrorCode(EventListener.resolve(UnityPlayerActivity.adjustValue("02370E0931780D0C010F100B3A1B53103D0032402D351702450700290518001545")), 8009, general);
        new ErrorCode(EventListener.resolve(UnityPlayerActivity.adjustValue("02370E0931780F10170D011224151D137C1032143B7C1403110C5233071515190E0673")), 8010, general);
        new ErrorCode(EventListener.resolve(UnityPlayerActivity.adjustValue("02370E09317819110D12150C3D1F1200351A34402D351702450700290518001545")), 8011, internal);
        new ErrorCode(EventListener.resolve(UnityPlayerActivity.adjustValue("02370E09317819110D0F15163D1214542F1D340E3B281618004405390104450E19072D3125157F")), 8012, general);
        new ErrorCode(EventListener.resolve(UnityPlayerActivity.adjustValue("02370E09317819110D0F15163D12145437112A403C350D0D001602221C02114D1C17292D600E23232C2432324A")), 8013, general);
        new ErrorCode(EventListener.resolve(UnityPlayerActivity.adjustValue("053C0C07302B1310075F251026130154141132043F2E43390C031C391B0B4B")), 8014, general);

        // This statement calls the ErrorBase constructor directly, so no 100000 is added and 8015
        // reaches ErrorBase unchanged. The object is an ErrorBase rather than an ErrorCode, so it
        // does not use the toString defined in this class.
        new ErrorBase(EventListener.resolve(UnityPlayerActivity.adjustValue("0124150A263C5A0A0F5F10103B1F16072F542301292F13051710523116180C02050D73")), 8015, general);
    }

    /**
     * Java int addition wraps on overflow, so a number above Integer.MAX_VALUE minus 100000 comes
     * out negative. Otherwise the offset is a plain shift: 1009 becomes 101009 and 8014 becomes
     * 108014. The constructor is public, so code outside the table can create further entries with
     * the same offset applied.
     */
    public ErrorCode(String str, int i, ErrorCategory category) {
        // The offset is added before ErrorBase receives the value. Whatever ErrorBase stores as
        // code therefore starts from the shifted number, not the one written in the table.
        super(str, i + 100000, category);
    }

    /**
     * Builds the text in three parts: a prefix resolved through both adjustValue and
     * EventListener.resolve, then the code field inherited from ErrorBase, then a suffix that
     * passes through adjustValue alone. StringBuilder.append on an int writes its decimal digits.
     * If ErrorBase keeps the shifted value, DEFAULT_ERROR prints 104059 between the prefix and
     * suffix.
     */
    @Override
    public final String toString() {
        // The prefix and suffix are produced again on every call, not cached. Each toString call
        // therefore runs these lookups anew, and the result depends on what they return at that
        // moment.
        return new StringBuilder(EventListener.resolve(UnityPlayerActivity.adjustValue("092008002F310233131325102613010F")))
        .append(this.code)
        .append(UnityPlayerActivity.adjustValue("13"))
        .toString();
    }
}
