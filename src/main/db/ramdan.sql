-- Bundled database of the app, built into assets/ramdan.sqlite3 by build/make_db.py.
-- Quran Arabic: Uthmani text of quranenc.com (taken from the quran-json npm package, CC BY-SA 4.0); transliteration written for this project.
PRAGMA user_version = 2;

CREATE TABLE chapters (sura INTEGER PRIMARY KEY, name_arabic TEXT, name_transliteration TEXT, ayas_count INTEGER,
  sura_meaning TEXT, first_aya_id INTEGER, revelation_order INTEGER, type TEXT, rukus INTEGER);
INSERT INTO chapters VALUES
(1, 'الفاتحة', 'Al-Fatihah', 7, 'The Opening', 1, 5, 'Meccan', 1),
(103, 'العصر', 'Al-''Asr', 3, 'The Declining Day', 6177, 13, 'Meccan', 1),
(108, 'الكوثر', 'Al-Kawthar', 3, 'Abundance', 6205, 15, 'Meccan', 1),
(112, 'الإخلاص', 'Al-Ikhlas', 4, 'Sincerity', 6222, 22, 'Meccan', 1),
(113, 'الفلق', 'Al-Falaq', 5, 'The Daybreak', 6226, 20, 'Meccan', 1),
(114, 'الناس', 'An-Nas', 6, 'Mankind', 6231, 21, 'Meccan', 1);

CREATE TABLE quran_uthmani (sura INTEGER NOT NULL, aya INTEGER NOT NULL, text TEXT, PRIMARY KEY (sura, aya));
INSERT INTO quran_uthmani VALUES
(1, 1, 'بِسۡمِ ٱللَّهِ ٱلرَّحۡمَٰنِ ٱلرَّحِيمِ'),
(1, 2, 'ٱلۡحَمۡدُ لِلَّهِ رَبِّ ٱلۡعَٰلَمِينَ'),
(1, 3, 'ٱلرَّحۡمَٰنِ ٱلرَّحِيمِ'),
(1, 4, 'مَٰلِكِ يَوۡمِ ٱلدِّينِ'),
(1, 5, 'إِيَّاكَ نَعۡبُدُ وَإِيَّاكَ نَسۡتَعِينُ'),
(1, 6, 'ٱهۡدِنَا ٱلصِّرَٰطَ ٱلۡمُسۡتَقِيمَ'),
(1, 7, 'صِرَٰطَ ٱلَّذِينَ أَنۡعَمۡتَ عَلَيۡهِمۡ غَيۡرِ ٱلۡمَغۡضُوبِ عَلَيۡهِمۡ وَلَا ٱلضَّآلِّينَ'),
(103, 1, 'وَٱلۡعَصۡرِ'),
(103, 2, 'إِنَّ ٱلۡإِنسَٰنَ لَفِي خُسۡرٍ'),
(103, 3, 'إِلَّا ٱلَّذِينَ ءَامَنُواْ وَعَمِلُواْ ٱلصَّـٰلِحَٰتِ وَتَوَاصَوۡاْ بِٱلۡحَقِّ وَتَوَاصَوۡاْ بِٱلصَّبۡرِ'),
(108, 1, 'إِنَّآ أَعۡطَيۡنَٰكَ ٱلۡكَوۡثَرَ'),
(108, 2, 'فَصَلِّ لِرَبِّكَ وَٱنۡحَرۡ'),
(108, 3, 'إِنَّ شَانِئَكَ هُوَ ٱلۡأَبۡتَرُ'),
(112, 1, 'قُلۡ هُوَ ٱللَّهُ أَحَدٌ'),
(112, 2, 'ٱللَّهُ ٱلصَّمَدُ'),
(112, 3, 'لَمۡ يَلِدۡ وَلَمۡ يُولَدۡ'),
(112, 4, 'وَلَمۡ يَكُن لَّهُۥ كُفُوًا أَحَدُۢ'),
(113, 1, 'قُلۡ أَعُوذُ بِرَبِّ ٱلۡفَلَقِ'),
(113, 2, 'مِن شَرِّ مَا خَلَقَ'),
(113, 3, 'وَمِن شَرِّ غَاسِقٍ إِذَا وَقَبَ'),
(113, 4, 'وَمِن شَرِّ ٱلنَّفَّـٰثَٰتِ فِي ٱلۡعُقَدِ'),
(113, 5, 'وَمِن شَرِّ حَاسِدٍ إِذَا حَسَدَ'),
(114, 1, 'قُلۡ أَعُوذُ بِرَبِّ ٱلنَّاسِ'),
(114, 2, 'مَلِكِ ٱلنَّاسِ'),
(114, 3, 'إِلَٰهِ ٱلنَّاسِ'),
(114, 4, 'مِن شَرِّ ٱلۡوَسۡوَاسِ ٱلۡخَنَّاسِ'),
(114, 5, 'ٱلَّذِي يُوَسۡوِسُ فِي صُدُورِ ٱلنَّاسِ'),
(114, 6, 'مِنَ ٱلۡجِنَّةِ وَٱلنَّاسِ');

CREATE TABLE quran_en_transliteration (sura INTEGER NOT NULL, aya INTEGER NOT NULL, text TEXT, PRIMARY KEY (sura, aya));
INSERT INTO quran_en_transliteration VALUES
(1, 1, 'Bismillahir Rahmanir Raheem'),
(1, 2, 'Alhamdu lillahi Rabbil ''aalameen'),
(1, 3, 'Ar-Rahmanir-Raheem'),
(1, 4, 'Maaliki yawmid-deen'),
(1, 5, 'Iyyaaka na''budu wa iyyaaka nasta''een'),
(1, 6, 'Ihdinas-siraatal-mustaqeem'),
(1, 7, 'Siraatal-lazeena an''amta ''alaihim ghairil-maghdoobi ''alaihim wa lad-daalleen'),
(103, 1, 'Wal-''asr'),
(103, 2, 'Innal-insaana lafee khusr'),
(103, 3, 'Illal-lazeena aamanoo wa ''amilus-saalihaati wa tawaasaw bil-haqqi wa tawaasaw bis-sabr'),
(108, 1, 'Innaa a''tainaakal-kawsar'),
(108, 2, 'Fasalli li Rabbika wanhar'),
(108, 3, 'Inna shaani''aka huwal-abtar'),
(112, 1, 'Qul huwal-laahu ahad'),
(112, 2, 'Allaahus-samad'),
(112, 3, 'Lam yalid wa lam yoolad'),
(112, 4, 'Wa lam yakul-lahoo kufuwan ahad'),
(113, 1, 'Qul a''oozu bi Rabbil-falaq'),
(113, 2, 'Min sharri maa khalaq'),
(113, 3, 'Wa min sharri ghaasiqin izaa waqab'),
(113, 4, 'Wa min sharrin-naffaasaati fil-''uqad'),
(113, 5, 'Wa min sharri haasidin izaa hasad'),
(114, 1, 'Qul a''oozu bi Rabbin-naas'),
(114, 2, 'Malikin-naas'),
(114, 3, 'Ilaahin-naas'),
(114, 4, 'Min sharril-waswaasil-khannaas'),
(114, 5, 'Allazee yuwaswisu fee sudoorin-naas'),
(114, 6, 'Minal-jinnati wan-naas');

CREATE TABLE kalma (kalma_id INTEGER PRIMARY KEY, kalma_title TEXT, kalma_name_ar TEXT, kalma_name_en TEXT, kalma_meaning_en TEXT);
INSERT INTO kalma VALUES
(1, 'First Kalima Tayyib (Purity)', 'لَا إِلٰهَ إِلَّا اللّٰهُ مُحَمَّدٌ رَّسُوْلُ اللّٰهِ', 'La ilaha illallahu Muhammadur Rasulullah', 'There is no god but Allah, Muhammad is the Messenger of Allah.'),
(2, 'Second Kalima Shahadat (Testimony)', 'أَشْهَدُ أَنْ لَّا إِلٰهَ إِلَّا اللّٰهُ وَحْدَهُ لَا شَرِيْكَ لَهُ وَأَشْهَدُ أَنَّ مُحَمَّدًا عَبْدُهُ وَرَسُوْلُهُ', 'Ashhadu an la ilaha illallahu wahdahu la sharika lahu wa ashhadu anna Muhammadan ''abduhu wa rasuluhu', 'I bear witness that there is no god but Allah, He is One and has no partner, and I bear witness that Muhammad is His servant and His Messenger.'),
(3, 'Third Kalima Tamjeed (Glorification)', 'سُبْحَانَ اللّٰهِ وَالْحَمْدُ لِلّٰهِ وَلَا إِلٰهَ إِلَّا اللّٰهُ وَاللّٰهُ أَكْبَرُ وَلَا حَوْلَ وَلَا قُوَّةَ إِلَّا بِاللّٰهِ الْعَلِيِّ الْعَظِيْمِ', 'Subhanallahi walhamdu lillahi wa la ilaha illallahu wallahu akbar, wa la hawla wa la quwwata illa billahil ''aliyyil ''azeem', 'Glory be to Allah, all praise is for Allah, there is no god but Allah, and Allah is the Greatest. There is no might nor power except with Allah, the Most High, the Most Great.'),
(4, 'Fourth Kalima Tawheed (Oneness)', 'لَا إِلٰهَ إِلَّا اللّٰهُ وَحْدَهُ لَا شَرِيْكَ لَهُ لَهُ الْمُلْكُ وَلَهُ الْحَمْدُ يُحْيِيْ وَيُمِيْتُ وَهُوَ حَيٌّ لَّا يَمُوْتُ أَبَدًا أَبَدًا ذُو الْجَلَالِ وَالْإِكْرَامِ بِيَدِهِ الْخَيْرُ وَهُوَ عَلٰى كُلِّ شَيْءٍ قَدِيْرٌ', 'La ilaha illallahu wahdahu la sharika lahu, lahul mulku wa lahul hamdu, yuhyi wa yumeetu, wa huwa hayyul la yamootu abadan abada, dhul jalali wal ikram, biyadihil khair, wa huwa ''ala kulli shay''in qadeer', 'There is no god but Allah, He is One and has no partner. His is the kingdom and His is the praise. He gives life and causes death, and He is Ever-Living and will never die. He is the Possessor of majesty and honour. In His hand is all good, and He has power over all things.'),
(5, 'Fifth Kalima Astaghfar (Penitence)', 'أَسْتَغْفِرُ اللّٰهَ رَبِّيْ مِنْ كُلِّ ذَنْبٍ أَذْنَبْتُهُ عَمَدًا أَوْ خَطَأً سِرًّا أَوْ عَلَانِيَةً وَّأَتُوْبُ إِلَيْهِ مِنَ الذَّنْبِ الَّذِيْ أَعْلَمُ وَمِنَ الذَّنْبِ الَّذِيْ لَا أَعْلَمُ إِنَّكَ أَنْتَ عَلَّامُ الْغُيُوْبِ وَسَتَّارُ الْعُيُوْبِ وَغَفَّارُ الذُّنُوْبِ وَلَا حَوْلَ وَلَا قُوَّةَ إِلَّا بِاللّٰهِ الْعَلِيِّ الْعَظِيْمِ', 'Astaghfirullaha rabbi min kulli dhambin adhnabtuhu ''amadan aw khata''an sirran aw ''alaniyatan wa atubu ilayhi minadh-dhambil-ladhi a''lamu wa minadh-dhambil-ladhi la a''lamu, innaka anta ''allamul ghuyubi wa sattarul ''uyubi wa ghaffarudh-dhunubi, wa la hawla wa la quwwata illa billahil ''aliyyil ''azeem', 'I seek forgiveness from Allah, my Lord, for every sin I committed knowingly or unknowingly, secretly or openly, and I turn to Him from the sin that I know and from the sin that I do not know. Surely You are the Knower of the hidden things, the Concealer of faults and the Forgiver of sins. There is no might nor power except with Allah, the Most High, the Most Great.'),
(6, 'Sixth Kalima Radd-e-Kufr (Rejecting Disbelief)', 'اَللّٰهُمَّ إِنِّيْ أَعُوْذُ بِكَ مِنْ أَنْ أُشْرِكَ بِكَ شَيْئًا وَّأَنَا أَعْلَمُ بِهِ وَأَسْتَغْفِرُكَ لِمَا لَا أَعْلَمُ بِهِ تُبْتُ عَنْهُ وَتَبَرَّأْتُ مِنَ الْكُفْرِ وَالشِّرْكِ وَالْكِذْبِ وَالْغِيْبَةِ وَالْبِدْعَةِ وَالنَّمِيْمَةِ وَالْفَوَاحِشِ وَالْبُهْتَانِ وَالْمَعَاصِيْ كُلِّهَا وَأَسْلَمْتُ وَأَقُوْلُ لَا إِلٰهَ إِلَّا اللّٰهُ مُحَمَّدٌ رَّسُوْلُ اللّٰهِ', 'Allahumma inni a''udhu bika min an ushrika bika shay''an wa ana a''lamu bihi, wa astaghfiruka lima la a''lamu bihi, tubtu ''anhu wa tabarra''tu minal kufri wash-shirki wal kidhbi wal gheebati wal bid''ati wan-nameemati wal fawahishi wal buhtani wal ma''asi kulliha, wa aslamtu wa aqulu la ilaha illallahu Muhammadur Rasulullah', 'O Allah, I seek refuge in You from knowingly associating anything with You, and I ask Your forgiveness for what I do not know. I repent of it and I free myself from disbelief, associating partners with You, lying, backbiting, innovation, tale-bearing, indecency, slander and all sins. I submit, and I say: there is no god but Allah, Muhammad is the Messenger of Allah.');

CREATE TABLE tasbeeh_table (create_timestamp TEXT, last_update_timestamp TEXT, title TEXT, target INTEGER, counter INTEGER, type_id INTEGER);

CREATE TABLE zakat (zakat_id INTEGER PRIMARY KEY AUTOINCREMENT, time_stamp TEXT, cash_in_hands TEXT, cash_in_bank_accounts TEXT,
  cash_in_business_accounts TEXT, gold_value TEXT, silver_value TEXT, precious_stones TEXT, zakat_properties TEXT, rent_income TEXT,
  shares_mutual_funds TEXT, other_investments TEXT, loan_to_family_friends TEXT, pension_income TEXT, other_assets TEXT,
  car_payment TEXT, loan_payment TEXT, home_payment TEXT, credit_card_payment TEXT, debt_to_family_others TEXT,
  zakat_amount TEXT, total_assets TEXT);

CREATE TABLE IF NOT EXISTS favorite_ayat (favorite_id  integer PRIMARY KEY AUTOINCREMENT,favorite_surah_title Text,favorite_surah_title_arabic Text,favorite_surah_title_meaning Text,favorite_ayat_id integer,favorite_ayat_arabic Text,favorite_ayat_eng Text,favorite_ayat_trans Text,favorite_surah_meaning_id integer);
